// Stand-in for emoji2's spannable text marker under an invented name (texts.*).
package texts

interface MarkedText : CharSequence
