package com.pelbetra.base.models;

public abstract class Model{
    public String id;
    private transient boolean isReferenceToId;

    public String getId() {
        return id;
    }

    public Model() {}

    public Model(String id) {
        this.id = id;
        isReferenceToId = true;
    }

    public void setReferenceToId(boolean isReferenceToId) {
        this.isReferenceToId = isReferenceToId;
    }

    public boolean isReferenceToId() {
        return isReferenceToId;
    }

    public void onDeserialize() {
        // Override me in subclasses if you want to calculate values
    }

    public void onSerialize() {
        // Override me in subclasses if you want to calculate values
    }
}
