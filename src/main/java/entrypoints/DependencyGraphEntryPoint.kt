package entrypoints

/** Entry point of the startup initializers into the application component. */
interface DependencyGraphEntryPoint
