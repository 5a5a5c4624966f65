#!/usr/bin/env bash
# Puts the classes of the AAR libraries on the class path, links the resources with Debian's aapt (v1)
# and lays out the sources to compile (src/main/java and stubs/, less the pom's exclusion list).
# usage: android-prep.sh <basedir> <buildDir> "<excluded paths, relative to the source roots>" \
#          "<AARs to convert to AndroidX, relative to <buildDir>/aar-files/main>"
set -euo pipefail
BASE=$1; OUT=$2; EXCLUDED=${3:-}; JETIFIED=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW not found: apt-get install android-framework-res" >&2; exit 1; }

# Sources: a tree of links to every file of src/main/java and stubs/, less the excluded ones.
SRC="$OUT/src-filtered"; rm -rf "$SRC"; mkdir -p "$SRC"
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] && cp -rs "$root/." "$SRC/"
done
for f in $EXCLUDED; do rm -f "$SRC/$f" "$SRC/${f//\$/\$\$}"; done   # Maven reads $$ in the pom as $

unzip_to() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
explode() { # scope classesDir
  local scope=$1 classes=$2 aar rel dir
  mkdir -p "$classes"; [ -d "$OUT/aar-files/$scope" ] || return 0
  while IFS= read -r aar; do
    rel=${aar#"$OUT/aar-files/$scope/"}; dir="$OUT/aars/$scope/$(dirname "$rel")"
    if [ ! -f "$dir/.exploded" ] || [ "$aar" -nt "$dir/.exploded" ]; then rm -rf "$dir"; unzip_to "$aar" "$dir"; touch "$dir/.exploded"; fi
    [ -f "$dir/classes.jar" ] && unzip_to "$dir/classes.jar" "$classes"
    if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$classes"; done; fi
  done < <(find "$OUT/aar-files/$scope" -name '*.aar' | sort)
}
# AARs built on the old support library: converted to AndroidX in place by the served jetifier
# (its jars are copied to $OUT/jetifier-lib by the pom), once per copy of the AAR.
if [ -n "$JETIFIED" ]; then
  JCP=$(find "$OUT/jetifier-lib" -name '*.jar' | sort | tr '\n' ':')
  for rel in $JETIFIED; do
    aar="$OUT/aar-files/main/$rel"
    [ -f "$aar" ] || { echo "android-prep: $rel is not among the main AARs" >&2; exit 1; }
    if [ ! -f "$aar.jetified" ] || [ "$aar" -nt "$aar.jetified" ]; then
      java -cp "$JCP" "$BASE/tools/Jetify.java" "$aar" "$aar.tmp"
      mv "$aar.tmp" "$aar"; touch "$aar.jetified"
    fi
  done
fi
explode main "$OUT/classes"
explode test "$OUT/test-classes"

GEN="$OUT/generated-sources/aapt"; rm -rf "$GEN"; mkdir -p "$GEN"
RES="$BASE/src/main/res"; [ -d "$RES" ] || { RES="$OUT/empty-res"; mkdir -p "$RES"; }
S_ARGS=(-S "$RES"); A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
while IFS= read -r man; do
  d=$(dirname "$man")
  pkg=$(tr '\n' ' ' < "$man" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
done < <(find "$OUT/aars/main" -name AndroidManifest.xml | sort)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
for r in "${S_ARGS[@]}"; do   # drop library res dirs qualified -v30 and up (API 31 framework references)
  case "$r" in "$OUT"/aars/*) find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} + ;; esac
done
LIBRES=(); for ((i=3; i<${#S_ARGS[@]}; i+=2)); do LIBRES+=("${S_ARGS[$i]}"); done
IDS_RES="$OUT/aapt-ids/res"; rm -rf "$OUT/aapt-ids"
java "$BASE/tools/AarResFix.java" --ids-out "$IDS_RES/values/aapt1_ids.xml" --ids-only "$RES" --fix "${LIBRES[@]}"
S_ARGS+=(-S "$IDS_RES")
"$AAPT" package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"
