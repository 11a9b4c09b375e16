// Stand-in for androidx.navigation's NavArgument.Builder under an invented name (args.ArgumentSpec).
package args

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import nav.Argument
import nav.ArgumentType

class ArgumentSpec {
    @JvmField var type: ArgumentType? = null
    @JvmField var nullable = false

    fun build(): Argument = NavArgument(type as NavType<*>?, nullable, null)
}
