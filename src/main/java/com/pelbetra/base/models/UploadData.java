package com.pelbetra.base.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Content of a post or chat message whose media went to S3 first: who posts it, where, its text
 * and the direct upload URLs of the media. {@link #uuid} doubles as the Idempotency-Key of the
 * create request, so a retried upload does not create the content twice.
 */
public class UploadData {

    public String uuid;
    public String userId;
    public String groupId;
    public String parentId;
    public String title;
    public String body;
    public List<String> directURLs = new ArrayList<>();

    public UploadData() {
        this.uuid = UUID.randomUUID().toString();
    }

    public UploadData(String userId, String groupId, String parentId, String title, String body, List<String> directURLs) {
        this();
        this.userId = userId;
        this.groupId = groupId;
        this.parentId = parentId;
        this.title = title;
        this.body = body;
        if (directURLs != null) {
            this.directURLs = new ArrayList<>(directURLs);
        }
    }
}
