// Stand-in for Jetpack Compose foundation lazy lists: the list shows every item (nothing is virtualised).
package androidx.compose.foundation.lazy

interface LazyItemScope
