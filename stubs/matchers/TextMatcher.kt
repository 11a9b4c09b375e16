// Stand-in for emoji2's text matcher marker under an invented name (matchers.*).
package matchers

interface TextMatcher
