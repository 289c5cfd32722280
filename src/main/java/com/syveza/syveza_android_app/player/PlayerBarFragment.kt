/*
 * Shows a compact player bar with the current track's title, artist and playback progress, and
 * opens the full player when tapped. In onStart it registers a broadcast receiver for track
 * actions, starts AudioService in the foreground and binds to it; once connected, the views are
 * filled from the service's active track and position. A UIUpdater built in onCreateView with an
 * interval of 100 keeps refreshing the progress. The bound service reference is the shared state:
 * each update method does nothing while it is null, which is the case before connection and after
 * onStop.
 */
package com.syveza.syveza_android_app.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syveza.syveza_android_app.MainActivity
import com.syveza.syveza_android_app.databinding.FragmentPlayerbarCompressedBinding
import com.syveza.syveza_android_app.helpers.UIUpdater

/**
 * A simple [Fragment] subclass.
 * Use the [PlayerBarFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlayerBarFragment : Fragment() {

    private var _binding: FragmentPlayerbarCompressedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    private val binding get() = _binding!!

    private var audioService: AudioService? = null

    private lateinit var trackTitle: TextView
    private lateinit var trackArtist: TextView
    private var labelUpdater: UIUpdater? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder is AudioService.LocalBinder; the activity check skips
            // view updates if the fragment has been detached by the time the connection arrives.
            audioService = (service as AudioService.LocalBinder).service
            if (activity != null) {
                updateView()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            audioService = null
        }
    }

    /**
     * Progress is the position-to-duration ratio scaled by 1000, e.g. position 30000 of duration
     * 120000 gives 0.25 and progress 250; a zero duration keeps the ratio at 0 instead of dividing
     * by zero.
     */
    private fun updatePlayedLabel() {
        if (audioService != null) {
            val currentPosition = audioService?.currentPosition
            val duration = audioService?.trackDuration ?: 0
            var progressRatio = 0.0F;
            if(duration != 0){
                progressRatio = (currentPosition?.toFloat() ?: 0.0f) / (duration.toFloat());
            }
            playbackProgressBar.progress = (progressRatio * 1000).toInt()
        }
    }

    private fun updateTrackInfo() {
        // With no service or no active track the previous title and artist stay on screen.
        val track = audioService?.activeTrack
        if (track != null) {
            trackTitle.text = track.title
            trackArtist.text = track.subtitle
        }
    }

    private lateinit var playbackProgressBar: ProgressBar

    private fun updateView() {
        if(audioService != null){
            updateTrackInfo()
            updatePlayedLabel()
        }
    }

    /**
     * Only TRACK_STARTED refreshes the views; TRACK_PAUSED and TRACK_STOPPED, though registered in
     * onStart, change nothing here.
     */
    private val audioIntentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.syveza.syveza_android_app.action.TRACK_STARTED") {
                updateTrackInfo()
            } else if (action == "com.syveza.syveza_android_app.action.TRACK_STOPPED") {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerbarCompressedBinding.inflate(inflater, container, false)

        trackTitle = binding.textviewPlayerbarTitle
        trackArtist = binding.textviewPlayerbarArtist
        playbackProgressBar = binding.progressbarPlayerbar

        // Assumes the host activity is MainActivity; any other host makes this cast throw
        // ClassCastException.
        binding.root.setOnClickListener{
            (activity as MainActivity).showPlayer()
        }

        // Selecting the text views lets them scroll when their layout uses marquee ellipsizing.
        trackTitle.setSelected(true);
        trackArtist.setSelected(true);

        // Created here but started in onStart and stopped in onDestroyView.
        labelUpdater = UIUpdater({updatePlayedLabel()}, 100)

        return binding.root
    }

    override fun onDestroyView() {
        // Polling is not stopped in onStop; updatePlayedLabel stays harmless then only because
        // audioService is cleared there.
        if(labelUpdater != null){
            labelUpdater!!.stopUpdates()
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Register Receiver
        val filter = IntentFilter()
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STARTED")
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_PAUSED")
        filter.addAction("com.syveza.syveza_android_app.action.TRACK_STOPPED")
        // Paired with unregisterReceiver in onStop, so each start registers exactly once.
        requireActivity().registerReceiver(audioIntentReceiver, filter)

        // We want the service to stick around. This is what the start keeps it around for. Otherwise it will be bound and removed.
        val intent = Intent(activity, AudioService::class.java)
        requireActivity().startForegroundService(intent)
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives asynchronously in
        // serviceConnection, so views update only after that callback.
        requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        labelUpdater?.startUpdates()
    }

    override fun onStop() {
        super.onStop()

        // Unbinding does not trigger onServiceDisconnected, so audioService is cleared by hand
        // below to stop updates touching a released service.
        requireActivity().unbindService(serviceConnection)

        requireActivity().unregisterReceiver(audioIntentReceiver)
        audioService = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PlayerBarFragment.
         */
        @JvmStatic
        fun newInstance(): PlayerBarFragment {
            return PlayerBarFragment()
        }
    }
}
