package com.pelbetra.base.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A membership product of the community's billing, with its plans. Listed by a {@link Paywall}
 * (products, applicable products, default product). The metadata map carries settings of the
 * product such as {@code product_url}, the web page where it is bought.
 */
public class BillingProduct extends Model {

    private String name = "";
    private String description = "";
    private boolean active = true;
    private boolean eligibleForTrial;
    private Map<String, Object> metadata = new HashMap<>();
    private List<BillingPlan> plans = new ArrayList<>();

    public BillingProduct() {
        super();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * @return true if the current user may still start a trial of this product
     */
    public boolean isEligibleForTrial() {
        return eligibleForTrial;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    /**
     * @return the plans of the product; never null
     */
    public List<BillingPlan> getPlans() {
        if (plans == null) {
            plans = new ArrayList<>();
        }
        return plans;
    }

    /**
     * @return true if any plan of the product has a trial period
     */
    public boolean hasTrial() {
        for (BillingPlan plan : getPlans()) {
            if (plan != null && plan.hasTrial()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if every plan of the product is free
     */
    public boolean isFree() {
        for (BillingPlan plan : getPlans()) {
            if (plan != null && !plan.isFree()) {
                return false;
            }
        }
        return true;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEligibleForTrial(boolean eligibleForTrial) {
        this.eligibleForTrial = eligibleForTrial;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public void setPlans(List<BillingPlan> plans) {
        this.plans = plans;
    }
}
