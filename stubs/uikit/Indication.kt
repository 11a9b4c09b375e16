// Stand-in for Jetpack Compose foundation's indication under invented names (uikit.*): nothing is drawn here.
package uikit

/** An indication (Indication). */
interface SyncContext

/** An indication that makes its own node (IndicationNodeFactory). */
interface IndicationInstance : SyncContext
