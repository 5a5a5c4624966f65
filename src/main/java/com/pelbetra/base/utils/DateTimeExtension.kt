/*
 * Formats a Joda DateTime as PrettyTime relative text via java.util.Date.
 */
package com.pelbetra.base.utils

import org.joda.time.DateTime
import org.ocpsoft.prettytime.PrettyTime

fun DateTime.toRelative(pt: PrettyTime = PrettyTime()): String {
    return pt.format(this.toDate())
}
