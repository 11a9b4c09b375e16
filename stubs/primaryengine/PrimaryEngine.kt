// Stand-in for an HTTP client engine and its configuration under invented names (primaryengine.*).
package primaryengine

class PrimaryEngineConfig {
    var threadsCount: Int = 4
}

class PrimaryEngineSettings(val config: PrimaryEngineConfig)

class PrimaryEngine(val settings: PrimaryEngineSettings)
