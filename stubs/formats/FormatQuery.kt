// Stand-in for a date-time format query marker under an invented name (formats.*).
package formats

interface FormatQuery
