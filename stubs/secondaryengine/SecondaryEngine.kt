// Stand-in for a second HTTP client engine and its configuration under invented names (secondaryengine.*).
package secondaryengine

import capacity.CapacitySettings

class SecondaryEngineConfig

class SecondaryEngine(val capacity: CapacitySettings)
