/*
 * Gathers device diagnostics away from the main thread and publishes them into Compose state
 * holders for the diagnose panel. invoke builds six groups on Dispatchers.IO, in the order device,
 * network, display, HDR, video and audio. Each group is a ButtonState: a title plus rows of
 * ButtonItem, and each row carries an EntryStatus. The display and HDR groups share one lookup of
 * the default Display. Once all six groups are built, invoke writes each into its own tx2 holder
 * and clears the loading flag last.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.Display
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.audio.AudioCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.Inet4Address

/**
 * The diagnose panel's loader (a LaunchedEffect block of Button.detailsPanel): checks the device,
 * its network, display, HDR formats, video decoders and audio passthrough, fills the six groups
 * DiagnoseContent shows as cards, then ends [loading].
 */
class DetailsLoader(
    private val context: Context,
    private val device: tx2<Any?>,
    private val network: tx2<Any?>,
    private val display: tx2<Any?>,
    private val hdr: tx2<Any?>,
    private val video: tx2<Any?>,
    private val audio: tx2<Any?>,
    private val loading: tx2<Any?>,
    @Suppress("unused") private val previous: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The position of each group in this list is the index read below, so reordering the list
        // would put a group into the wrong card.
        val groups = withContext(Dispatchers.IO) {
            val screen = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
            listOf(deviceGroup(), networkGroup(), displayGroup(screen), hdrGroup(screen), videoGroup(), audioGroup())
        }
        // These writes run after withContext returns, on the caller's context; loading turns false
        // only after every group holder has its value.
        device.value = groups[0]
        network.value = groups[1]
        display.value = groups[2]
        hdr.value = groups[3]
        video.value = groups[4]
        audio.value = groups[5]
        loading.value = false
    }

    /**
     * A plain fact row: its status is INFO and the value is shown unchanged.
     */
    private fun info(label: String, value: String) = ButtonItem(label, value, EntryStatus.INFO)

    /**
     * Turns a capability check into a row: true gives OK "Unterstützt", false gives WARNING "Nicht
     * unterstützt".
     */
    private fun support(label: String, supported: Boolean) =
        if (supported) ButtonItem(label, "Unterstützt", EntryStatus.OK) else ButtonItem(label, "Nicht unterstützt", EntryStatus.WARNING)

    private fun deviceGroup(): ButtonState {
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // totalMem is in bytes and becomes binary gigabytes. For example, 2147483648 bytes gives
        // 2.0 (OK), and a 1 GB device gives 1.0, which is below 1.5 and so is flagged WARNING.
        val ramGb = memory.totalMem / (1024.0 * 1024 * 1024)
        return ButtonState("Gerät", listOf(
            info("Modell", "${Build.MANUFACTURER} ${Build.MODEL}".trim()),
            info("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
            info("Architektur", Build.SUPPORTED_ABIS.firstOrNull() ?: "unbekannt"),
            info("CPU-Kerne", Runtime.getRuntime().availableProcessors().toString()),
            ButtonItem("Arbeitsspeicher", String.format("%.1f GB", ramGb), if (ramGb < 1.5) EntryStatus.WARNING else EntryStatus.OK),
        ))
    }

    private fun networkGroup(): ButtonState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = manager.activeNetwork
        // With no active network, or no capabilities for it, the group is a single ERROR row and
        // nothing else is checked.
        val caps = active?.let { manager.getNetworkCapabilities(it) }
            ?: return ButtonState("Netzwerk", listOf(ButtonItem("Verbindung", "Keine Verbindung", EntryStatus.ERROR)))
        // The order of the checks decides the label when a network has several transports;
        // Ethernet wins over WLAN, and WLAN wins over cellular.
        val type = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WLAN"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobilfunk"
            else -> "Andere"
        }
        // Takes the first IPv4 address of the link, so a link with only IPv6 addresses shows
        // "unbekannt".
        val address = manager.getLinkProperties(active)?.linkAddresses?.map { it.address }?.firstOrNull { it is Inet4Address }
        // The bandwidth row divides kbps by 1000 using integer division, so 25500 kbps shows as 25
        // Mbit/s. Only an Ethernet connection gets OK; other types stay INFO.
        return ButtonState("Netzwerk", listOf(
            ButtonItem("Verbindung", type, if (type == "Ethernet") EntryStatus.OK else EntryStatus.INFO),
            if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) ButtonItem("Internet", "Erreichbar", EntryStatus.OK)
            else ButtonItem("Internet", "Nicht bestätigt", EntryStatus.WARNING),
            info("Bandbreite (geschätzt)", "${caps.linkDownstreamBandwidthKbps / 1000} Mbit/s"),
            info("Lokale IP", address?.hostAddress ?: "unbekannt"),
        ))
    }

    private fun displayGroup(screen: Display?): ButtonState {
        // With no display, or no current mode, the group is a single ERROR row.
        val mode = screen?.mode ?: return ButtonState("Display", listOf(ButtonItem("Display", "Nicht erkannt", EntryStatus.ERROR)))
        // An empty mode list falls back to the current mode, so maxBy below always has an element
        // to pick.
        val modes = screen.supportedModes.ifEmpty { arrayOf(mode) }
        // The largest mode is chosen by pixel count, width times height.
        val largest = modes.maxBy { it.physicalWidth * it.physicalHeight }
        // The current resolution is OK from 3840 pixels wide and INFO below that. Refresh rates
        // are rounded and deduplicated, so 59.94 and 60.0 both list as "60 Hz".
        return ButtonState("Display", listOf(
            ButtonItem("Auflösung", "${mode.physicalWidth} x ${mode.physicalHeight}", if (mode.physicalWidth >= 3840) EntryStatus.OK else EntryStatus.INFO),
            info("Bildwiederholrate", String.format("%.2f Hz", mode.refreshRate)),
            info("Höchste Auflösung", "${largest.physicalWidth} x ${largest.physicalHeight}"),
            info("Bildwiederholraten", modes.map { Math.round(it.refreshRate) }.distinct().sorted().joinToString(", ") { "$it Hz" }),
        ))
    }

    @Suppress("DEPRECATION")
    private fun hdrGroup(screen: Display?): ButtonState {
        // A missing display or missing HDR capabilities gives an empty set, so every HDR row then
        // reads as unsupported.
        val types = screen?.hdrCapabilities?.supportedHdrTypes?.toSet().orEmpty()
        return ButtonState("HDR", listOf(
            support("Dolby Vision", Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in types),
            support("HDR10", Display.HdrCapabilities.HDR_TYPE_HDR10 in types),
            support("HDR10+", Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS in types),
            support("HLG", Display.HdrCapabilities.HDR_TYPE_HLG in types),
        ))
    }

    private fun videoGroup(): ButtonState {
        // Encoders are dropped, so only decoders are counted.
        val decoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { !it.isEncoder }
        fun decoder(label: String, mime: String): ButtonItem {
            // MIME types are compared case-insensitively against every type each decoder lists.
            val found = decoders.filter { info -> info.supportedTypes.any { it.equals(mime, ignoreCase = true) } }
            return when {
                found.isEmpty() -> ButtonItem(label, "Nicht unterstützt", EntryStatus.WARNING)
                // isHardwareAccelerated exists only from API 29. Below that, any matching decoder
                // reports "Hardware"; from API 29 on, the row reads "Software" only when none of
                // the matches is hardware accelerated.
                Build.VERSION.SDK_INT >= 29 && found.none { it.isHardwareAccelerated } -> ButtonItem(label, "Software", EntryStatus.INFO)
                else -> ButtonItem(label, "Hardware", EntryStatus.OK)
            }
        }
        return ButtonState("Video-Decoder", listOf(
            decoder("H.264 (AVC)", MimeTypes.VIDEO_H264),
            decoder("H.265 (HEVC)", MimeTypes.VIDEO_H265),
            decoder("VP9", MimeTypes.VIDEO_VP9),
            decoder("AV1", MimeTypes.VIDEO_AV1),
            decoder("Dolby Vision", MimeTypes.VIDEO_DOLBY_VISION),
        ))
    }

    private fun audioGroup(): ButtonState {
        // Each passthrough row comes from supportsEncoding on the capabilities read for the
        // default audio attributes.
        val capabilities = AudioCapabilities.getCapabilities(context, AudioAttributes.DEFAULT, null)
        return ButtonState("Audio-Passthrough", listOf(
            support("Dolby Digital (AC3)", capabilities.supportsEncoding(C.ENCODING_AC3)),
            support("Dolby Digital Plus", capabilities.supportsEncoding(C.ENCODING_E_AC3)),
            support("Dolby Atmos (E-AC3 JOC)", capabilities.supportsEncoding(C.ENCODING_E_AC3_JOC)),
            support("Dolby TrueHD", capabilities.supportsEncoding(C.ENCODING_DOLBY_TRUEHD)),
            support("DTS", capabilities.supportsEncoding(C.ENCODING_DTS)),
            support("DTS-HD", capabilities.supportsEncoding(C.ENCODING_DTS_HD)),
            info("Max. Kanäle", capabilities.maxChannelCount.toString()),
        ))
    }
}
