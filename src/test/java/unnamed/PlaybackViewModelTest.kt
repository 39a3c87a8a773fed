package unnamed

import android.app.Application
import android.media.MediaFormat
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.test.core.app.ApplicationProvider
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.LoginRequest
import com.example.jellyclient2025.api.MediaSegment
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.stubs.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration

/** The player view model: audio and subtitle choice, segment skipping, progress and stop reports. */
@RunWith(RobolectricTestRunner::class)
class PlaybackViewModelTest {
    private val servers = StandIns.start().useForClients()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        servers.close()
        RetrofitClient.clear()
        BackendRetrofitClient.clear()
    }

    private fun audio(lang: String, mime: String, channels: Int, roles: Int = 0) = Format.Builder()
        .setSampleMimeType(mime).setLanguage(lang).setChannelCount(channels).setRoleFlags(roles).build()

    private val group = Tracks.Group(TrackGroup(
        audio("en", MimeTypes.AUDIO_AAC, 2),
        audio("de-at", MimeTypes.AUDIO_AC3, 6),
        audio("de", MimeTypes.AUDIO_E_AC3, 6, C.ROLE_FLAG_COMMENTARY),
        audio("de", MimeTypes.AUDIO_AAC, 2)
    ), false, IntArray(4) { C.FORMAT_HANDLED }, booleanArrayOf(true, false, false, false))
    private val tracks = Tracks(listOf(group))

    @Test
    fun bestAudioTrackIsTheSelectedLanguageWithTheBestCodecAndChannels() {
        // "deu" matches any German variant; 5.1 AC3 beats the commentary E-AC3 and stereo AAC.
        assertEquals(listOf(1), PlaybackViewModel.selectBestAudioOverride(tracks, true, "deu", null, emptySet<String>(), false)!!.trackIndices)
        // Capped at two channels, the German stereo track wins; excluding AAC too leaves no track to switch to.
        assertEquals(listOf(3), PlaybackViewModel.selectBestAudioOverride(tracks, true, "de", 2, emptySet<String>(), false)!!.trackIndices)
        assertNull(PlaybackViewModel.selectBestAudioOverride(tracks, true, "de", 2, setOf(MimeTypes.AUDIO_AAC), false))
    }

    private fun decoder(name: String, hardware: Boolean) = MediaCodecInfoBuilder.newBuilder().setName(name)
        .setIsEncoder(false).setIsHardwareAccelerated(hardware).setIsSoftwareOnly(!hardware)
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(false).setColorFormats(intArrayOf(21))
            .setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H265, 1920, 1080)).build()).build()

    @Test
    fun withoutHdrDolbyVisionDecodersAreDroppedAndHardwareComesFirst() {
        ShadowMediaCodecList.addCodec(decoder("c2.soft.hevc.decoder", false))
        ShadowMediaCodecList.addCodec(decoder("c2.vendor.dvhe.decoder", true))
        ShadowMediaCodecList.addCodec(decoder("c2.vendor.hevc.decoder", true))
        MediaCodecUtil.clearDecoderInfoCache()
        val vm = PlaybackViewModel(app, ApiHolder(RetrofitClient.api()))
        val withoutHdr = CodecInfoFilter(false, vm).getDecoderInfos(MimeTypes.VIDEO_H265, false, false).map { (it as MediaCodecInfo).name }
        assertEquals(listOf("c2.vendor.hevc.decoder", "c2.soft.hevc.decoder"), withoutHdr)
        vm.sortName.value = "HDR10 Dolby Vision"
        val hdr = CodecInfoFilter(true, vm).getDecoderInfos(MimeTypes.VIDEO_H265, false, false).map { (it as MediaCodecInfo).name }
        assertEquals(listOf("c2.vendor.dvhe.decoder", "c2.vendor.hevc.decoder", "c2.soft.hevc.decoder"), hdr)
    }

    private fun login() = runBlocking {
        val result = RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim")).body()!!
        RetrofitClient.init(result.accessToken, result.user.id!!)
        BackendRetrofitClient.setToken(result.accessToken)
    }

    private fun load(itemId: String, startMs: Long = 0L): PlaybackViewModel {
        val vm = PlaybackViewModel(app, ApiHolder(RetrofitClient.api()))
        vm.loadItem("${servers.serverUrl}Videos/$itemId/stream?static=true", "Titel", "", "", itemId, itemId, startMs,
            emptyList<Any>(), "", null, "", 0L, "", "", 1f, "", emptyList<Any>())
        return vm
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun newTracksGetTheBestAudioTrackForTheLanguageSetting() {
        login()
        val vm = load("m-nordlicht")
        val player = vm.getPlayer() as ExoPlayerWrapper
        PlayerCallback(vm, player, 0f, false, DefaultTrackSelector(app)).onTracksChanged(tracks)
        assertEquals(listOf(1), player.trackSelectionParameters.overrides[group.mediaTrackGroup]!!.trackIndices)
    }

    @Test
    fun subtitlesFollowTheStoredLanguageOnlyWhenForced() {
        login()
        val store = DataStoreProvider.get(app).playbackSettings
        runBlocking { store.edit { it[AppPreferences.SUBTITLE_MODE] = 1; it[AppPreferences.SUBTITLE_LANGUAGE] = "en" } }
        val forced = load("m-nordlicht").getPlayer()!!.trackSelectionParameters
        assertEquals(listOf("en"), forced.preferredTextLanguages)
        assertTrue(forced.selectUndeterminedTextLanguage)

        runBlocking { store.edit { it[AppPreferences.SUBTITLE_MODE] = 0 } }
        val off = load("m-nordlicht").getPlayer()!!.trackSelectionParameters
        assertTrue(off.preferredTextLanguages.isEmpty())
        assertFalse(off.selectUndeterminedTextLanguage)
    }

    @Test
    fun skippingInsideTheIntroJumpsToItsEndMarksItsStartAndHidesThePrompt() {
        login()
        val vm = load("e-hafen-101")
        waitFor { (vm.mediaSegments.value as List<*>).isNotEmpty() }
        val intro = (vm.mediaSegments.value as List<MediaSegment>)[0]
        assertEquals("Intro", intro.type)
        vm.setSkipEnabled(true)
        vm.skipCurrentSegment()
        assertEquals(intro.endTicks / 10_000L, vm.getPlayer()!!.currentPosition)
        assertEquals(0L, vm.skipToTicks)
        assertFalse(vm.isSkipEnabled())
    }

    @Test
    fun repeatedSeeksAddUpIntoOneSeek() {
        login()
        val vm = load("m-nordlicht", startMs = 10_000L)
        vm.seekBy(30_000L)
        vm.seekBy(30_000L)
        assertTrue(vm.isSeekingForward())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(70_000L, vm.getPlayer()!!.currentPosition)
        assertFalse(vm.isSeekingForward())
    }

    @Test
    fun playPauseToggleResumesPausedPlayback() {
        login()
        val vm = load("m-nordlicht")
        val player = vm.getPlayer()!!
        player.pause()
        vm.togglePlayPause()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun playbackErrorIsShownAndCounted() {
        login()
        val vm = PlaybackViewModel(app, ApiHolder(RetrofitClient.api()))
        vm.onPlaybackError(PlaybackException("kaputt", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED))
        waitFor { vm.errorText.value != null }
        assertEquals("Wiedergabefehler: kaputt", vm.errorText.value)
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED (2001)", vm.lastError.value)
        assertEquals(1, vm.getRetryCount())
    }

    @Test
    fun progressAndStopAreReportedInTicks() {
        login()
        val vm = load("m-nordlicht", startMs = 60_000L)
        fun position() = runBlocking { RetrofitClient.api().getItemDetails("u-anna", "m-nordlicht").userData!!.playbackPositionTicks }
        waitFor { true }
        Thread.sleep(300)
        vm.reportProgress()
        waitFor { position() == 600_000_000L }

        vm.getPlayer()!!.seekTo(120_000L)
        vm.releasePlayer()
        assertNull(vm.getPlayer())
        waitFor { position() == 1_200_000_000L }
    }
}
