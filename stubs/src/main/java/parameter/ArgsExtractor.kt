// Maker's library (missing class): hands a page's arguments to its view model as Koin parameters.
package parameter

import android.os.Bundle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object ArgsExtractor {
    /** The page's arguments as the view model's first parameter. */
    @JvmStatic
    fun extract(arguments: Bundle?): DefinitionParameters = parametersOf(arguments)
}
