package keypad

/** The soft keyboard a set field asks for: decimal for weight and distance, whole numbers otherwise. */
enum class KeypadMode { DECIMAL, NUMBER }
