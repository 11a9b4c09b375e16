/*
 * Adapts a Parser to ParserBase, supplying the shared DEFAULT_FORMAT as the default and wrapping
 * each IntermediateFormat in a ParsedValue.
 */
package datetime.format

import datetime.core.Parser

internal class ParserAdapter(override val parser: Parser) : ParserBase<IntermediateFormat, ParsedValue<*>>() {
    override val defaultFormat: IntermediateFormat get() = FormatterDefaults.DEFAULT_FORMAT
    override fun fromIntermediate(c: IntermediateFormat): ParsedValue<*> = ParsedValue(c)
}
