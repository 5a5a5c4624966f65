/*
 * Manages file uploads and the post or chat-message containers that group them, as a Mobius loop
 * whose Model keeps uploads and containers in maps keyed by id. Callers feed it events through
 * addUpload, addUploadContainer and gc, and the update function from update() turns each event
 * into a new Model and effects. router() sends each effect type to one handler: three are
 * transformers whose output events go back into the loop, and the rest are consumers, two of which
 * push results onto the externalEffects relay. The loop is built and started, from an empty Model,
 * on its first use.
 */
package com.pelbetra.base.network

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.models.Model as CoreModel
import com.pelbetra.base.models.Progress
import com.pelbetra.base.rx.AWSMediaUpload
import com.pelbetra.base.services.AnalyticsService
import com.pelbetra.base.services.UploadService
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import java.io.File
import java.util.UUID
import org.joda.time.DateTime

/**
 * startUpload, publishUploadContainer and cancelUploads hand this instance to their handlers,
 * which can reach these public services through it.
 */
open class UploadManager(
    val uploadService: UploadService,
    val awsMediaUpload: AWSMediaUpload,
    val analyticsService: AnalyticsService
) {

    /**
     * Each of the eight subtypes is registered exactly once in router(), so adding a subtype also
     * needs a registration there.
     */
    sealed class Effect {
        data class StartUpload(val upload: Upload) : Effect()
        data class UploadContainerSuccess(val model: CoreModel) : Effect()
        data class UploadContainerFailure(val message: String) : Effect()
        data class PublishUploadContainer(val container: UploadContainer, val urls: List<Uri>) : Effect()
        data class CancelUploads(val container: UploadContainer) : Effect()
        data class DispatchToLegacyStream(val model: CoreModel) : Effect()
        data class CaptureToSentry(val message: String) : Effect()
        data class Log(val message: String) : Effect()
    }

    enum class UploadState {
        QUEUED, UPLOADING, COMPLETED, FAILED
    }

    /**
     * Equality and hash use only the random id, so two uploads of the same file stay distinct.
     * Because id and the mutable vars sit outside the constructor, copy() makes an upload with a
     * new id and default state.
     */
    data class Upload(val data: File?) {
        var retryCount: Int = 0
        var url: Uri? = null
        val id: String = UUID.randomUUID().toString()
        var createdAt: DateTime = DateTime.now()
        var state: UploadState = UploadState.QUEUED
        var progress: Progress = Progress()

        override fun equals(other: Any?): Boolean = other is Upload && other.id == this.id
        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    /**
     * uploads holds upload ids that are looked up in Model.uploads, and equality here is by id
     * alone.
     */
    open class UploadContainer(
        open val id: String = UUID.randomUUID().toString(),
        open val uploads: List<String>,
        open var retryCount: Int = 0,
        open var state: UploadState = UploadState.QUEUED,
        open var progress: Progress = Progress()
    ) {
        // Derives the container state from the states of its known uploads
        fun setState(model: Model) {
            // A container with no uploads counts as completed at once.
            if (this.uploads.isEmpty()) {
                this.state = UploadState.COMPLETED
            } else {
                // Ids missing from the model are dropped. If every id is missing the list is
                // empty, and all{} on an empty list is true, so the state becomes QUEUED.
                val uploads = this.uploads.mapNotNull { model.uploads[it] }
                // Order matters. With one QUEUED and one FAILED upload, the first two checks fail
                // and the state is FAILED. With one COMPLETED and one QUEUED upload, it is
                // UPLOADING.
                this.state = when {
                    uploads.all { it.state == UploadState.QUEUED } -> UploadState.QUEUED
                    uploads.all { it.state == UploadState.COMPLETED } -> UploadState.COMPLETED
                    uploads.any { it.state == UploadState.FAILED } -> UploadState.FAILED
                    else -> UploadState.UPLOADING
                }
            }
        }

        /**
         * Sums are taken only over uploads still in the model, so an empty result gives
         * Progress(0, 0). For example, 100/40 and 50/50 give Progress(150, 90).
         */
        fun setProgress(model: Model) {
            val uploads = this.uploads.mapNotNull { model.uploads[it] }
            val total = uploads.sumBy { it.progress.total }
            val completed = uploads.sumBy { it.progress.completed }
            this.progress = Progress(total, completed)
        }

        override fun equals(other: Any?): Boolean = other is UploadContainer && other.id == this.id
        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    /**
     * As a data class this generates equals and hashCode over all its constructor properties,
     * replacing the id-only comparison it inherits. The same holds for ChatMessageContainer.
     */
    data class PostContainer(
        override val id: String = UUID.randomUUID().toString(),
        override val uploads: List<String>,
        val directUploadUrl: String?,
        val userId: String,
        val parentId: String?,
        val groupId: String?,
        val title: String?,
        val body: String?
    ) : UploadContainer(id, uploads)

    data class ChatMessageContainer(
        override val id: String = UUID.randomUUID().toString(),
        override val uploads: List<String>,
        val directUploadUrl: String?,
        val userId: String,
        val chatId: String,
        val body: String?
    ) : UploadContainer(id, uploads)

    /**
     * Both maps are keyed by the id of the stored upload or container.
     */
    data class Model(
        var uploads: MutableMap<String, Upload> = HashMap(),
        var containers: MutableMap<String, UploadContainer> = HashMap()
    ) {
        /**
         * Returns null for a null upload or when no container lists its id. If several containers
         * list it, which one is found depends on HashMap iteration order.
         */
        fun container(upload: Upload?): UploadContainer? {
            if (upload == null) return null
            return containers.values.firstOrNull { it.uploads.contains(upload.id) }
        }
    }

    sealed class Event {
        data class AddUpload(val upload: Upload) : Event()
        data class AddContainer(val container: UploadContainer) : Event()
        data class UploadStarted(val id: String) : Event()
        data class UploadProgressed(val id: String, val progress: Progress) : Event()
        data class UploadCompleted(val id: String, val url: Uri?) : Event()
        data class UploadFailed(val id: String, val message: String) : Event()
        data class UploadsCancelled(val container: UploadContainer) : Event()
        data class UploadContainerPublished(val id: String, val result: CoreModel) : Event()
        data class UploadContainerFailed(val id: String, val message: String, val shouldRetry: Boolean) : Event()
        data class RemoveAbandonedUploads(val date: DateTime) : Event()
    }

    /**
     * Subscribers to this relay receive only the effects pushed after they subscribe.
     */
    val externalEffects: PublishRelay<Effect> = PublishRelay.create<Effect>()

    /**
     * Being lazy, the loop is not created until addUpload, addUploadContainer or gc first touches
     * it.
     */
    val loop: MobiusLoop<Model, Event, Effect> by lazy {
        RxMobius.loop(
            update(),
            router()
        ).startFrom(Model())
    }

    /**
     * The id is generated before dispatch and returned, so the caller can list it in a container's
     * uploads. A null file is accepted.
     */
    open fun addUpload(file: File?): String {
        val upload = Upload(file)

        loop.dispatchEvent(Event.AddUpload(upload))

        return upload.id
    }

    open fun addUploadContainer(container: UploadContainer) {
        loop.dispatchEvent(Event.AddContainer(container))
    }

    /**
     * The current time goes into the event as the reference date for removal.
     */
    open fun gc() {
        loop.dispatchEvent(Event.RemoveAbandonedUploads(DateTime.now()))
    }

    fun update(): Update<Model, Event, Effect> {
        return UploadManagerUpdateClosure
    }

    /**
     * Transformer handlers emit events back into the loop, while consumer handlers only perform
     * side effects.
     */
    fun router(): ObservableTransformer<Effect, Event> {
        return RxMobius.subtypeEffectHandler<Effect, Event>()
            .addTransformer(Effect.StartUpload::class.java, startUpload())
            .addTransformer(Effect.CancelUploads::class.java, cancelUploads())
            .addTransformer(Effect.PublishUploadContainer::class.java, publishUploadContainer())
            .addConsumer(Effect.UploadContainerSuccess::class.java, uploadContainerSuccess(externalEffects))
            .addConsumer(Effect.UploadContainerFailure::class.java, uploadContainerFailure(externalEffects))
            .addConsumer(Effect.DispatchToLegacyStream::class.java, dispatchToLegacyStream())
            .addConsumer(Effect.CaptureToSentry::class.java, captureToSentry())
            .addConsumer(Effect.Log::class.java, log())
            .build()
    }

    fun startUpload(): ObservableTransformer<Effect.StartUpload, Event> {
        return UploadManagerStartUploadClosure(this)
    }

    fun publishUploadContainer(): ObservableTransformer<Effect.PublishUploadContainer, Event> {
        return UploadManagerPublishUploadContainerClosure(this)
    }

    fun uploadContainerSuccess(externalEffect: PublishRelay<Effect>): Consumer<Effect.UploadContainerSuccess> {
        return UploadManagerUploadContainerSuccessClosure(externalEffect)
    }

    fun uploadContainerFailure(externalEffect: PublishRelay<Effect>): Consumer<Effect.UploadContainerFailure> {
        return UploadManagerUploadContainerFailureClosure(externalEffect)
    }

    fun cancelUploads(): ObservableTransformer<Effect.CancelUploads, Event> {
        return UploadManagerCancelUploadsClosure(this)
    }

    fun dispatchToLegacyStream(): Consumer<Effect.DispatchToLegacyStream> {
        return UploadManagerDispatchToLegacyStreamClosure
    }

    fun captureToSentry(): Consumer<Effect.CaptureToSentry> {
        return UploadManagerCaptureToSentryClosure
    }

    fun log(): Consumer<Effect.Log> {
        return UploadManagerLogClosure
    }

    /**
     * ABANDONED_AFTER is computed once, on first access.
     */
    companion object {
        const val MAX_API_UPLOAD_RETRIES = 5
        const val MAX_AWS_UPLOAD_RETRIES = 5
        val ABANDONED_AFTER: Int by lazy(UploadManagerCompanionABANDONEDAFTERClosure2)
    }

}
