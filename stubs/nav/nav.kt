// Stand-in for androidx.navigation's navArgument builder under invented names (nav.*): builder, argument, types.
package nav

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavType

interface Argument

interface ArgumentType

object ArgumentTypes {
    @JvmField val STRING_TYPE: ArgumentType = NavType.StringType
}

/** navArgument's builder; [spec] is the argument being built. */
class ArgumentBuilder(flags: Int) {
    @JvmField val spec: Any = args.ArgumentSpec()
}

class NamedArgument(name: String, argument: Argument) : NamedNavArgument(name, argument as NavArgument)
