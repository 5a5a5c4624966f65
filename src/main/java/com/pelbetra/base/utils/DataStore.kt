package com.pelbetra.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.concurrent.Semaphore
import kotlin.Pair
import timber.log.Timber

class DataStore(
  val file: File
) {

  var map: KeyPathMap = KeyPathMap()
  val gson: Gson = GsonFactory.defaultGson()
  private val semaphore: Semaphore = Semaphore(1)

  val state: DataStorePartition = DataStorePartition("state", this)
  val authorizedUsers: DataStorePartition = DataStorePartition("authorizedUsers", this)
  val communities: DataStorePartition = DataStorePartition("communities", this)
  val users: DataStorePartition = DataStorePartition("users", this)
  val posts: DataStorePartition = DataStorePartition("posts", this)
  val groups: DataStorePartition = DataStorePartition("groups", this)
  val accessTokens: DataStorePartition = DataStorePartition("access_tokens", this)
  val device: DataStorePartition = DataStorePartition("device", this)

  val eventStream: PublishSubject<Event> = PublishSubject.create()

  class DataStorePartition internal constructor(
    val prefix: String,
    val dataStore: DataStore
  ) {

    inline operator fun <reified T : Any?> get(keyPath: String): T? {
      val finalKeyPath = listOf(this.prefix, keyPath)
          .joinToString(separator = ".")
      return this.dataStore[finalKeyPath]
    }

    fun set(keyPath: String, obj: Any?, evictionPolicy: DataStoreItem.EvictionPolicy = DataStoreItem.EvictionPolicy.NORMAL) {
      val finalKeyPath = listOf(this.prefix, keyPath)
          .joinToString(separator = ".")
      this.dataStore.set(finalKeyPath, obj, evictionPolicy)
    }

  }

  /**
   * Deserializes the map from disk.
   */
  fun load() {
    val time = Benchmark.benchmark {
      this.semaphore.acquire()
      this.map = KeyPathMap.from(this.file) ?: KeyPathMap()
      this.semaphore.release()
    }
    Timber.d("Loaded data store. time=$time")
  }

  /**
   * Persists the map to disk.
   */
  fun save() {
    val time = Benchmark.benchmark {
      this.semaphore.acquire()
      this.map.serialize(this.file)
      this.semaphore.release()
    }
    Timber.d("Saved data store. time=$time")
  }

  inline operator fun <reified T : Any?> get(keyPath: String): T? {
    val unparsedItem = this.map.getKeyPath(keyPath)
    val item = (unparsedItem as? String)?.let {
      val type = object : TypeToken<DataStoreItem>() {}.type
      this.gson.fromJson<DataStoreItem?>(it, type)
    }
    item?.let {
      this.touch(it)
    }
    Timber.d("Get value. keyPath=$keyPath")
    return item?.obj?.let {
      val type = object : TypeToken<T>() {}.type
      this.gson.fromJson<T?>(it, type)
    }
  }

  fun set(keyPath: String, obj: Any?, evictionPolicy: DataStoreItem.EvictionPolicy = DataStoreItem.EvictionPolicy.NORMAL) {
    if (keyPath.isBlank()) {
      Timber.e("Cannot use 'set()' with an empty keyPath.")
      return
    }

    val keyPathSegments = keyPath.split(".")
    if (keyPathSegments.size > 3) {
      Timber.w("keyPath should be less than 3 levels deep.")
    }

    this.semaphore.acquire()
    val previousObj = this.map.getKeyPath(keyPath)
    val item = DataStoreItem(
        keyPath = keyPath,
        obj = this.gson.toJson(obj),
        lastReadAt = Date(),
        evictionPolicy = evictionPolicy
    )
    val rawItem = this.gson.toJson(item)
    this.map.setKeyPath(keyPath, rawItem)
    Timber.d("Set value. keyPath=$keyPath")
    this.semaphore.release()

    if (previousObj == null && obj != null) {
      this.eventStream.onNext(Event.Created(keyPath to obj))
    } else {
      this.eventStream.onNext(Event.Updated(keyPath to obj))
    }

    if (evictionPolicy == DataStoreItem.EvictionPolicy.KEEP) {
      this.save()
    }
  }

  fun remove(keyPath: String) {
    this.semaphore.acquire()
    this.map.setKeyPath(keyPath, null)
    this.eventStream.onNext(Event.Deleted(keyPath))
    this.semaphore.release()
  }

  /**
   * If it's been at least [GC_INTERVAL] milliseconds since the last garbage collection,
   * this method traverses the entire map and discards any [DataStoreItem]s that haven't been accessed
   * in the last [GC_EVICTION_INTERVAL] milliseconds.
   *
   * This method will not clean up if it's been less than [GC_INTERVAL] milliseconds since it's
   * run last.
   */
  fun gc(): Boolean {
    val now = Date()
    val lastGcTimestampString: String = this.device["gc"] ?: "0"
    val lastGcTimestamp = Date(lastGcTimestampString.toLong())

    // Is it time to run GC?
    if (lastGcTimestamp < Date(now.time - GC_INTERVAL)) {
      this.device.set("gc", now.time.toString(), DataStoreItem.EvictionPolicy.KEEP)

      this.semaphore.acquire()
      // Discard items past the TTL.
      val gcTime = Date(now.time - GC_EVICTION_INTERVAL)
      var evicted = 0
      val executionTime = Benchmark.benchmark {
        this.dataStoreItemsRecursive(this.map)
            // Determine if items should be evicted.
            .filter { it.canEvict(gcTime) }
            // Actually evict the expired items.
            .forEach {
              this.map.setKeyPath(it.keyPath, null)
              evicted++
            }
      }
      this.semaphore.release()

      Timber.d("Garbage collected the data store. time=$executionTime evicted=$evicted")
      return true
    } else {
      return false
    }
  }

  fun resetGC() {
    this.remove("device.gc")
  }

  /** Updates an item's [DataStoreItem.lastReadAt] field. */
  fun touch(item: DataStoreItem) {
    this.semaphore.acquire()
    item.lastReadAt = Date()
    this.map.setKeyPath(item.keyPath, this.gson.toJson(item))
    this.semaphore.release()
  }

  /** Deeply traverse [obj] & get any [DataStoreItem]s that are present. */
  private fun dataStoreItemsRecursive(obj: Any?): List<DataStoreItem> {
    return when (obj) {
      is String -> {
        val parsedObject: DataStoreItem? = obj.let { json ->
          val type = object : TypeToken<DataStoreItem>() {}.type
          this.gson.fromJson<DataStoreItem?>(json, type)
        }
        (parsedObject as? DataStoreItem)?.let { listOf(it) } ?: listOf()
      }
      is KeyPathMap -> obj.values.flatMap { item -> this.dataStoreItemsRecursive(item) }.toList()
      else -> listOf()
    }
  }

    /**
   * A simple container for a [KeyPathMap] item that merges the user-provided [obj]
   * and [KeyPathMap] internals.
   */
  class DataStoreItem(
      val keyPath: String,
      val obj: String?,
      var lastReadAt: Date,
      private val evictionPolicy: EvictionPolicy = EvictionPolicy.NORMAL
  ) : Serializable {

      enum class EvictionPolicy {
          /** A normal item that's eligible for eviction as determined by [GC_EVICTION_INTERVAL]. */
          NORMAL,
          /** An item that should never be deleted. */
          KEEP
      }

      fun canEvict(evictionDate: Date): Boolean {
          return this.evictionPolicy == EvictionPolicy.NORMAL && this.lastReadAt < evictionDate
      }
  }

  sealed class Event {
    data class Created(val item: Pair<String, Any?>) : Event()
    data class Updated(val item: Pair<String, Any?>) : Event()
    data class Deleted(val keyPath: String) : Event()
  }

  companion object {

    /** The key under which the last garbage collection time is stored. */
    const val GC_KEY = "gc"

    /**
     * The amount of time that must pass between each garbage collection.
     */
    const val GC_INTERVAL = 1000 * 60 * 60 * 24

    /**
     * The garbage collector will delete any items that haven't been "touched" in this amount of time.
     */
    const val GC_EVICTION_INTERVAL: Int = 1000 * 60 * 60 * 24 * 14

  }

}
