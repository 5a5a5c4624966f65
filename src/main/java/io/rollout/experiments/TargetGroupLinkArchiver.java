/*
 * Keeps a persisted list of target group links in an ObjectsArchive under one key. The constructor
 * loads the list, and when nothing is stored it seeds and saves an empty one. Each addition
 * rewrites the whole list. The toMap/fromMap pair wraps the list under "list" for the archive.
 */
package io.rollout.experiments;

import io.rollout.io.IArchive;
import io.rollout.io.ObjectsArchive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetGroupLinkArchiver implements IArchive.ObjectMapper<List<String>> {

    public static final String filePath = "io.rollout.targetGroupLinks";
    private final String archiveKey = "target_group_links";
    private ObjectsArchive archive;

    List<String> targetGroupLinks;

    public TargetGroupLinkArchiver(ObjectsArchive backupArchive) {
        this.archive = backupArchive;

        targetGroupLinks = archive.unarchiveObject(this, archiveKey);

        if (targetGroupLinks == null) {
            targetGroupLinks = new ArrayList<>();
            save();
        }
    }

    /**
     * Duplicates are not checked, so the same link can be stored more than once.
     */
    public void addTargetGroupLink(String targetGroupLink) {
        targetGroupLinks.add(targetGroupLink);
        save();
    }

    public boolean isTargetGroupLinkPairedWith(String targetGroupLink) {
        return targetGroupLinks.contains(targetGroupLink);
    }

    private void save() {
        archive.archiveObject(targetGroupLinks, this, archiveKey);
    }

    @Override
    public Map<String, Object> toMap(List<String> object) {
        Map<String, Object> map = new HashMap<>();
        map.put("list", object);
        return map;
    }

    @Override
    public List<String> fromMap(Map<String, Object> map) {
        return (List<String>) map.get("list");
    }
}
