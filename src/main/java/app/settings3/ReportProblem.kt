/*
 * An action carrying the email and message that SettingsViewModel sends as feedback.
 */
package app.settings3

data class ReportProblem(val email: String, val message: String) : SettingsAction
