@file:JvmName("LaunchHelper")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The details lists' last item: room below the content, so the last row can scroll clear of the edge. */
val footerContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(48.dp)) }
