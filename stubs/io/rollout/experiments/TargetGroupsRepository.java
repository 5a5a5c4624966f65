// Stand-in for the target-group store of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.experiments;

import io.rollout.flags.models.TargetGroupModel;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Target groups of the applied configuration, by id; setTargetGroups replaces them all.
 */
public class TargetGroupsRepository {

    private volatile ConcurrentHashMap<String, TargetGroupModel> targetGroups = new ConcurrentHashMap<>();

    public void setTargetGroups(List<TargetGroupModel> models) {
        ConcurrentHashMap<String, TargetGroupModel> byId = new ConcurrentHashMap<>();
        if (models != null) {
            for (TargetGroupModel model : models) {
                byId.put(model.getId(), model);
            }
        }
        targetGroups = byId;
    }

    public TargetGroupModel getTargetGroupById(String id) {
        return id == null ? null : targetGroups.get(id);
    }
}
