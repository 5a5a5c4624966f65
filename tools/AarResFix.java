/*
 * Reads the argument list, then collects every new-id name found in the XML files under all given
 * directories into one sorted set. Only the --fix directories are edited: each XML file directly
 * inside their values* subfolders is parsed, rewritten in place, and saved only if something
 * changed. The collected ids are then written as a resources file. All parsing uses the JDK's DOM
 * and transformer classes.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites library resources written for aapt2 into what Debian's aapt (v1) accepts, and lists every
 * {@code @+id/...} so that forward references to ids resolve.
 * Usage: AarResFix --ids-out FILE [--ids-only DIR...] [--fix DIR...]
 */
public class AarResFix {
  /**
   * Group 1 is the name after "@+id/", made of letters, digits, underscores and dots; for example
   * android:id="@+id/title_bar" yields title_bar.
   */
  private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    File idsOut = null;
    List<File> scanOnly = new ArrayList<>();
    List<File> fix = new ArrayList<>();
    List<File> current = null;
    // --ids-out consumes the next argument, while each other path goes to the list picked by the
    // latest --ids-only or --fix flag, so one of those flags must come before the first directory.
    for (int i = 0; i < args.length; i++) {
      switch (args[i]) {
        case "--ids-out": idsOut = new File(args[++i]); break;
        case "--ids-only": current = scanOnly; break;
        case "--fix": current = fix; break;
        default: current.add(new File(args[i]));
      }
    }
    // A TreeSet drops duplicates and sorts the names, so an id used in several files is written
    // once and the output order is stable.
    Set<String> ids = new TreeSet<>();
    for (File dir : scanOnly) collectIds(dir, ids);
    for (File dir : fix) {
      collectIds(dir, ids);
      File[] sub = dir.listFiles();
      if (sub == null) continue;
      for (File values : sub) {
        // Only immediate subfolders whose names begin with "values" (values, values-v21, ...) are
        // edited; layout and other folders are only scanned for ids.
        if (!values.isDirectory() || !values.getName().startsWith("values")) continue;
        File[] xmls = values.listFiles((d, n) -> n.endsWith(".xml"));
        if (xmls != null) for (File xml : xmls) fixValues(xml);
      }
    }
    if (idsOut != null) {
      File idsParent = idsOut.getParentFile();
      if (idsParent != null) idsParent.mkdirs();
      // The id regex admits no quote, ampersand or angle bracket, so the names can be written into
      // the attribute without XML escaping.
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      sb.append("</resources>\n");
      Files.write(idsOut.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void collectIds(File dir, Set<String> ids) throws IOException {
    if (!dir.isDirectory()) return;
    try (Stream<Path> paths = Files.walk(dir.toPath())) {
      // Files.walk descends to every depth, and the regex runs over the raw text, so ids inside
      // XML comments are collected too.
      for (Path p : (Iterable<Path>) paths.filter(x -> x.toString().endsWith(".xml"))::iterator) {
        Matcher m = NEW_ID.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        while (m.find()) ids.add(m.group(1));
      }
    }
  }

  private static void fixValues(File xml) throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
    Element root = doc.getDocumentElement();
    boolean changed = false;
    // Only direct children of the root element are examined.
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element)) continue;
      Element e = (Element) n;
      if (e.getTagName().equals("id")) {
        // renameNode keeps the attributes and text, so <id name="x"/> becomes <item name="x"
        // type="id"/>.
        doc.renameNode(e, null, "item");
        e.setAttribute("type", "id");
        changed = true;
      } else if (e.getTagName().equals("dimen") && e.getTextContent().trim().endsWith("%")) {
        doc.renameNode(e, null, "item");
        e.setAttribute("type", "dimen");
        e.setAttribute("format", "fraction");
        changed = true;
      } else if (e.getTagName().equals("declare-styleable")) {
        changed |= fixStyleable(e);
      }
    }
    // Unchanged files are left untouched, not re-serialized.
    if (!changed) return;
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    t.transform(new DOMSource(doc), new StreamResult(xml));
  }

  private static boolean fixStyleable(Element styleable) {
    boolean changed = false;
    Set<String> seen = new HashSet<>();
    // getElementsByTagName also returns nested attr elements and gives a live list, so direct
    // children are first copied into a plain list before any are removed.
    NodeList attrs = styleable.getElementsByTagName("attr");
    List<Element> list = new ArrayList<>();
    for (int i = 0; i < attrs.getLength(); i++) {
      if (attrs.item(i).getParentNode() == styleable) list.add((Element) attrs.item(i));
    }
    for (Element attr : list) {
      String name = attr.getAttribute("name");
      // The first attr with a given name is kept, and each later one with the same name is
      // removed.
      if (!seen.add(name)) {
        styleable.removeChild(attr);
        changed = true;
      } else if (name.startsWith("android:") && (attr.hasAttribute("format") || attr.hasChildNodes())) {
        attr.removeAttribute("format");
        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
        changed = true;
      }
    }
    return changed;
  }
}
