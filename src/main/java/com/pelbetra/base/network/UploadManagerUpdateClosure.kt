/*
 * Turns upload-manager events into a new model and a set of effects, in the Mobius update style.
 * Each event works on a model whose upload and container maps are fresh copies. It edits uploads
 * and containers by id and has the affected containers re-derive their state and progress from the
 * uploads. The returned effects start uploads, publish a finished container with its URLs, retry
 * or cancel, report success or failure, and log. A publish or a final failure removes the
 * container and its uploads.
 */
package com.pelbetra.base.network

import com.pelbetra.base.models.Progress
import com.pelbetra.base.network.UploadManager.Effect
import com.pelbetra.base.network.UploadManager.Event
import com.pelbetra.base.network.UploadManager.Model
import com.pelbetra.base.network.UploadManager.UploadState
import com.spotify.mobius.Next
import com.spotify.mobius.Next.next
import com.spotify.mobius.Update

internal object UploadManagerUpdateClosure :
    Update<Model, Event, Effect> {
    @Suppress("ComplexMethod")
    override fun update(
        model: Model,
        event: Event
    ): Next<Model, Effect> {
        // Only the two maps are copied. Adding or removing entries leaves the previous model's
        // maps alone, but field writes on an entry reach the same upload or container object the
        // previous model holds.
        val newModel = model.copy(uploads = HashMap(model.uploads), containers = HashMap(model.containers))

        return when (event) {
            is Event.AddUpload -> {
                newModel.uploads[event.upload.id] = event.upload
                next(
                    newModel,
                    setOf(
                        Effect.StartUpload(event.upload),
                        Effect.Log("Added upload. upload_id=${event.upload.id}")
                    )
                )
            }
            is Event.AddContainer -> {
                val container = event.container
                newModel.containers[container.id] = container
                // This is the stored entry, which is the same object as container, so the state
                // checks below see whatever setState derived from uploads already in the model.
                newModel.containers[container.id]?.run {
                    setState(newModel)
                    setProgress(newModel)
                }
                val effects = mutableSetOf<Effect>(Effect.Log("Added container. container_id=${container.id}"))

                if (container.state == UploadState.COMPLETED) {
                    // Uploads missing from the model or without a URL are dropped from the list
                    // instead of being sent as nulls.
                    val urls = container.uploads.mapNotNull { newModel.uploads[it]?.url }.toList()
                    effects.add(Effect.PublishUploadContainer(container, urls))
                } else if (container.state == UploadState.FAILED) {
                    // an upload gave up before its container came: fail the container as UploadFailed does
                    effects.add(Effect.CancelUploads(container))
                    effects.add(Effect.UploadContainerFailure("Upload failed."))
                }

                next(newModel, effects)
            }
            is Event.UploadStarted -> {
                newModel.uploads[event.id]?.run { state = UploadState.UPLOADING }
                val containerId = newModel.container(newModel.uploads[event.id])?.id
                // The owning container re-derives its state now that one of its uploads is
                // UPLOADING.
                containerId?.run { newModel.containers[containerId]?.setState(newModel) }
                next(newModel, setOf(Effect.Log("Upload started. upload_id=${event.id}")))
            }
            is Event.UploadProgressed -> {
                newModel.uploads[event.id]?.run {
                    progress = event.progress
                    // Progress also forces UPLOADING, which covers a progress report that arrives
                    // before UploadStarted.
                    state = UploadState.UPLOADING
                }
                val containerId = newModel.container(newModel.uploads[event.id])?.id
                containerId?.run {
                    newModel.containers[containerId]?.run {
                        setState(newModel)
                        setProgress(newModel)
                    }
                }
                next(
                    newModel,
                    setOf(Effect.Log("Upload progressed. upload_id=${event.id} progress=${event.progress}"))
                )
            }
            is Event.UploadCompleted -> {
                newModel.uploads[event.id]?.run {
                    state = UploadState.COMPLETED
                    url = event.url
                }
                val effects = mutableSetOf<Effect>(Effect.Log("Upload completed. upload_id=${event.id}"))
                val container = newModel.container(newModel.uploads[event.id])
                container?.run {
                    // State is re-derived before the test, so the completion that finishes the
                    // container triggers the publish, and its URL list includes the URL just
                    // stored.
                    newModel.containers[container.id]?.setState(newModel)
                    if (container.state == UploadState.COMPLETED) {
                        val urls = container.uploads.mapNotNull { newModel.uploads[it]?.url }.toList()
                        effects.add(Effect.PublishUploadContainer(container, urls))
                    }
                }

                next(newModel, effects)
            }
            is Event.UploadFailed -> {
                // This report is emitted for every failure, even when the id is no longer in the
                // model.
                val effects = mutableSetOf<Effect>(Effect.CaptureToSentry(event.message))
                val upload = newModel.uploads[event.id]
                upload?.run {
                    val container = newModel.container(upload)
                    newModel.uploads[event.id]?.run {
                        progress = Progress()
                        // The counter is raised on the same object as upload before the limit
                        // test. If it starts at 0, failures one to four requeue the upload with
                        // cleared progress, and the fifth marks it FAILED.
                        retryCount += 1
                        state = UploadState.QUEUED
                    }
                    if (upload.retryCount < 5) {
                        effects.add(Effect.Log("Upload failed. Retrying... upload_id=${event.id} message=${event.message}"))
                        effects.add(Effect.StartUpload(upload))
                    } else {
                        newModel.uploads[event.id]?.run { state = UploadState.FAILED }
                        // An upload that finally fails without a container yields only the Sentry
                        // report and stays in the model as FAILED.
                        container?.run {
                            effects.add(Effect.Log("Upload failed. upload_id=${event.id} message=${event.message}"))
                            effects.add(Effect.CancelUploads(container))
                            effects.add(Effect.UploadContainerFailure("Upload failed."))
                        }
                    }
                    // This runs after the upload's new state is set, so the container sees QUEUED
                    // or FAILED.
                    container?.let { newModel.containers[it.id]?.setState(newModel) }
                }

                next(newModel, effects)
            }
            is Event.UploadsCancelled -> {
                // Drops the container and its uploads without emitting any effect.
                event.container.uploads.forEach { newModel.uploads.remove(it) }
                newModel.containers.remove(event.container.id)

                next(newModel)
            }
            is Event.UploadContainerPublished -> {
                // Uploads are removed only while the container is still present, but the success
                // effects go out either way.
                newModel.containers[event.id]?.run {
                    uploads.forEach { uploadId -> newModel.uploads.remove(uploadId) }
                }
                newModel.containers.remove(event.id)

                next(
                    newModel,
                    setOf(
                        Effect.Log("Upload container published. id=${event.id} result_id=${event.result.id}"),
                        Effect.UploadContainerSuccess(event.result),
                        Effect.DispatchToLegacyStream(event.result)
                    )
                )
            }
            is Event.UploadContainerFailed -> {
                val effects = mutableSetOf<Effect>(Effect.CaptureToSentry(event.message))
                val container = newModel.containers[event.id]
                container?.let {
                    // Here the limit is tested before the increment, so a count starting at 0
                    // allows five publish retries. If shouldRetry is false, it goes straight to
                    // failure.
                    if (container.retryCount < 5 && event.shouldRetry) {
                        container.retryCount += 1
                        val urls = container.uploads.mapNotNull { newModel.uploads[it]?.url }
                        effects.add(Effect.Log("Publish upload container failed. Retrying... container_id=${event.id} message=${event.message}"))
                        effects.add(Effect.PublishUploadContainer(container, urls))
                    } else {
                        // Giving up discards the container and its uploads, just as a successful
                        // publish does.
                        it.uploads.forEach { uploadId -> newModel.uploads.remove(uploadId) }
                        newModel.containers.remove(event.id)
                        effects.add(Effect.UploadContainerFailure("Publish failed. container_id=${event.id} message=${event.message}"))
                    }
                }

                next(newModel, effects)
            }
            is Event.RemoveAbandonedUploads -> {
                var abandonedUploadsCount = 0
                // Iterates a snapshot list so entries can be removed from the map during the loop.
                newModel.uploads.values.toList().forEach { upload ->
                    val retentionWindow = event.date.minusMillis(UploadManager.ABANDONED_AFTER)
                    // The test is strictly older than the cutoff, so an upload created exactly
                    // ABANDONED_AFTER milliseconds before event.date is kept. Containers are left
                    // untouched, so they may still list removed ids.
                    if (upload.createdAt < retentionWindow) {
                        abandonedUploadsCount += 1
                        newModel.uploads.remove(upload.id)
                    }
                }

                next(
                    newModel,
                    setOf(Effect.Log("Removed abandoned uploads. count=$abandonedUploadsCount"))
                )
            }
        }
    }
}
