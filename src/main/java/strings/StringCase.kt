package strings

/**
 * "HomePage" and "homePage" become "home_page".
 */
fun String.toSnakeCase(): String = replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
