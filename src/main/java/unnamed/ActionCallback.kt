package unnamed

/** A callback without arguments (a click or a finished step); Java implements invoke(). */
interface ActionCallback : ef1
