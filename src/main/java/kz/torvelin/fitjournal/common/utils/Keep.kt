/*
 * Class-only marker annotation, stored in compiled output but invisible to runtime reflection.
 */
package kz.torvelin.fitjournal.common.utils

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Keep
