package unnamed

suspend fun collectSession(
    rdb: RdbServer,
    sessionCount: SessionCount
): SessionSnapshot {
    val buf = CompositeScope()
    val completed = SessionRef()
    val snapshotRef = SnapshotRefWithFlag()
    // Initialize with current snapshot
    val initialSnapshot = rdb.readSnapshot(true)
    snapshotRef.value = initialSnapshot.snapshot
    
    val write = UpdateWriter(buf, completed, snapshotRef, rdb)
    // Run the pending handlers once, then drop them
    sessionCount.pendingHandlers?.forEach { handler ->
        handler.invoke(write)
    }
    // Cleared after the loop so each handler runs at most once per collection; a second call finds
    // null and skips them.
    sessionCount.pendingHandlers = null

    buf.lock()
    try {
        // Mark session completed while holding the lock
        completed.value = true
    } finally {
        buf.unlock(null)
    }
    val snapshot = snapshotRef.value
    // Falls back to 0 when no snapshot was stored.
    val sessionId = snapshot?.hashCode() ?: 0
    val appliedSequence = rdb.sequenceCounter().read()
    return SessionSnapshot(sessionId = sessionId, appliedSequence = appliedSequence, snapshot = snapshot)
}
