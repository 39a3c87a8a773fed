package unnamed

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource

/** media3's MediaPeriodId under its obfuscated names: a uid, b ad group, c ad index, d window sequence, e next ad group. */
class tp2(@JvmField val real: MediaSource.MediaPeriodId) {
    /**
     * Copied once at construction. A later MediaPeriodId needs a new tp2.
     */
    @JvmField val a: Any = real.periodUid
    /**
     * C.INDEX_UNSET (-1) when the period is no ad. b() is true only when it is set.
     */
    @JvmField val b = real.adGroupIndex
    @JvmField val c = real.adIndexInAdGroup
    @JvmField val d = real.windowSequenceNumber
    /**
     * C.INDEX_UNSET when there is no next ad group.
     */
    @JvmField val e = real.nextAdGroupIndex

    fun b() = real.isAd
}

/** media3's AnalyticsListener.EventTime: b timeline, c window index, d media period id. */
class p7(@JvmField val real: AnalyticsListener.EventTime) {
    @JvmField val b = qv4(real.timeline)
    @JvmField val c = real.windowIndex
    /**
     * Null for events tied to no media period.
     */
    @JvmField val d = real.mediaPeriodId?.let(::tp2)
}

/** A Timeline.Window with its first (m) and last (n) period index. */
class pv4 {
    @JvmField val real = Timeline.Window()
    @JvmField var m = 0
    @JvmField var n = 0
}

/** A Timeline.Period with its window index (c). */
class TimelinePeriod {
    @JvmField val real = Timeline.Period()
    @JvmField var c = 0
}

/** media3's Timeline under its obfuscated member names. */
class qv4(@JvmField val real: Timeline) {
    /**
     * Gives C.INDEX_UNSET when the uid is not in this timeline.
     */
    fun b(periodUid: Any) = real.getIndexOfPeriod(periodUid)

    fun o() = real.windowCount

    fun l(periodIndex: Int): Any = real.getUidOfPeriod(periodIndex)

    /**
     * Fills and returns the caller's scratch window, so each call overwrites the last. m and n are
     * read only after getWindow, so they match real.
     */
    fun n(windowIndex: Int, window: pv4): pv4 {
        real.getWindow(windowIndex, window.real)
        window.m = window.real.firstPeriodIndex
        window.n = window.real.lastPeriodIndex
        return window
    }

    fun f(periodIndex: Int, period: TimelinePeriod, setIds: Boolean): TimelinePeriod {
        // With setIds false, the period's id and uid need not be filled.
        real.getPeriod(periodIndex, period.real, setIds)
        period.c = period.real.windowIndex
        return period
    }
}

/** The session manager's scratch window (a) and period (b). */
class so0 {
    /**
     * Reused for every lookup, so a result must be read before the next call.
     */
    @JvmField val a = pv4()
    @JvmField val b = TimelinePeriod()
}
