// Stand-in for accompanist-systemuicontroller under an invented name (config.ConfigCallbacks).
package config

interface ConfigCallbacks
