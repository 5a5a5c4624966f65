/*
 * A HashMap addressed by dot-separated key paths, where each segment except the last names a
 * nested KeyPathMap. getKeyPath and setKeyPath split the path into a mutable list, and the private
 * recursive helpers consume it from the front, one level per call. The whole map can be written to
 * a file with Java serialization and read back with from.
 */
package com.pelbetra.base.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import okhttp3.internal.Util

import timber.log.Timber

class KeyPathMap : HashMap<String, Any?>() {

    fun getKeyPath(keyPath: String): Any? {
        return getValue(keyPaths(keyPath))
    }

    fun setKeyPath(keyPath: String, value: Any?) {
        setValue(keyPaths(keyPath), value)
    }

    fun serialize(file: File) {
        val fos = FileOutputStream(file)
        val oos = ObjectOutputStream(fos)
        try {
            oos.writeObject(this)
            oos.flush()
        } finally {
            Util.closeQuietly(oos)
            Util.closeQuietly(fos)
        }
    }

    private fun keyPaths(keyPath: String): MutableList<String> {
        // For example, "u1.feed" becomes ["u1", "feed"].
        return keyPath.split(".").toMutableList()
    }

    private fun getValue(keyPath: MutableList<String>): Any? {
        if (keyPath.isEmpty()) return null

        // With more than one segment, the first is removed before recursing. A missing value, or
        // one that is not a KeyPathMap, yields null.
        return when {
            keyPath.size == 1 -> this[keyPath.first()]
            else -> this[keyPath.first().also { keyPath.removeAt(0) }]?.let {
                (it as? KeyPathMap)?.getValue(keyPath)
            }
        }
    }

    // Intermediate maps are created on demand for missing path segments.
    private fun setValue(keyPath: MutableList<String>, value: Any?) {
        if (keyPath.size != 1) {
            val key = keyPath.first().also { keyPath.removeAt(0) }
            // A non-null value that is not a KeyPathMap stays in place, and the safe cast below
            // then drops the write without any error.
            if (this[key] == null) this[key] = KeyPathMap()
            (this[key] as? KeyPathMap)?.setValue(keyPath, value)
        } else {
            this[keyPath.first()] = value
        }
    }

    companion object {
        fun from(file: File): KeyPathMap? {
            var fis: FileInputStream? = null
            var ois: ObjectInputStream? = null
            var kpm: KeyPathMap? = null
            try {
                fis = FileInputStream(file)
                ois = ObjectInputStream(fis)

                // A stored object of another type gives null rather than an exception.
                kpm = ois.readObject() as? KeyPathMap
            } catch (t: Throwable) {
                // Any failure, such as a missing file, is logged, and null is returned.
                Timber.e(t)
            } finally {
                fis?.let { Util.closeQuietly(it) }
                ois?.let { Util.closeQuietly(it) }
            }
            return kpm
        }
    }
}
