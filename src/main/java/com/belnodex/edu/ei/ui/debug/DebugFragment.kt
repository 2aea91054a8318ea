/*
 * Builds a debug screen for choosing the backend environment, the network protocol and an event
 * host. onViewCreated syncs analytics info, checks the radio buttons that match EnvConfigManager
 * and records the starting checked ids. The confirm button writes any changed choices back, saves
 * the event host and leaves the screen. If the environment or protocol differs from its starting
 * id, a toast asks for a manual restart and the process exits about a second later. An environment
 * change also clears the device and install ids first.
 */
package com.belnodex.edu.ei.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.belnodex.edu.ei.config.EnvConfigHolder
import com.belnodex.edu.ei.databinding.FragmentDebugBinding
import com.belnodex.edu.ei.utils.AnalyticsHelper
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.ss.android.common.applog.TeaAgent

import edu.base.android.app.env.EnvConfigManager
import edu.base.android.app.env.EnvType
import edu.base.android.app.env.ProtocolType
import edu.common.core.android.app.fragment.BaseFragment

import kotlin.properties.Delegates

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebugFragment : BaseFragment<FragmentDebugBinding>() {

    /**
     * Holds the radio id checked at startup, which confirmEnv compares against to detect a change;
     * the notNull delegate throws if it is read before onViewCreated assigns it.
     */
    private var originEnvCheckId by Delegates.notNull<Int>()

    private var originProtocolCheckId by Delegates.notNull<Int>()

    private var envConfigHolder = EnvConfigHolder()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentDebugBinding {
        return FragmentDebugBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsHelper.syncDeviceInfo(requireContext())
        AnalyticsHelper.syncAppInfo(requireContext())
        AnalyticsHelper.syncUserInfo(requireContext())
        // The env config block is shown only when the stored env name equals the CUSTOM type name.
        var isCustomEnv = EnvConfigManager.instance.getEnvConfig().getEnvName() == EnvType.CUSTOM.name
        if (!isCustomEnv) {
            binding.llEnvConfig.visibility = View.GONE
        } else {
            binding.llEnvConfig.visibility = View.VISIBLE
        }
        binding.titleBar.setBackClickCallback {
            goBack()
        }
        // An env with no matching button leaves the group unchecked, so the recorded id is -1.
        when (EnvConfigManager.instance.getEnv()) {
            EnvType.PROD -> {
                binding.rgEnv.check(binding.rbProd.id)
            }
            EnvType.BOE_TEST -> {
                binding.rgEnv.check(binding.rbBoeTest.id)
            }
            EnvType.BOE_DEV -> {
                binding.rgEnv.check(binding.rbBoeDev.id)
            }
            EnvType.BOE_PROD -> {
                binding.rgEnv.check(binding.rbBoeProd.id)
            }
            else -> {
            }
        }
        originEnvCheckId = binding.rgEnv.checkedRadioButtonId
        when (EnvConfigManager.instance.getProtocol()) {
            ProtocolType.HTTP -> binding.rgProtocol.check(binding.rbHttp.id)
            ProtocolType.HTTPS -> binding.rgProtocol.check(binding.rbHttps.id)
            else -> {
            }
        }
        originProtocolCheckId = binding.rgProtocol.checkedRadioButtonId
        // Order matters: confirmEnv may schedule an exit, so the host is saved synchronously
        // before the screen closes.
        binding.btnConfirm.setOnClickListener { //点击确认，保存当前选择的环境和路由
            confirmEnv()
            persistEventHost()
            goBack()
        }
        // An empty stored value leaves the field as the layout set it.
        val oldHost = EventHostPrefs.getString("keva_key_event_host", "")
        if (oldHost.isNotEmpty()) {
            binding.etEventHost.setText(oldHost)
        }
    }

    /**
     * Saves the text even when it is empty and passes it to EventTracker in the same call.
     */
    private fun persistEventHost() {
        val eventHost = binding.etEventHost.text.toString()
        EventHostPrefs.putString("keva_key_event_host", eventHost)
        com.bytedance.edu.em.lib.internal.component.event.EventTracker.setHost(eventHost)
    }

    private fun confirmEnv() {
        // If both groups still hold their starting ids, nothing is written and the app does not
        // exit.
        if (originEnvCheckId == binding.rgEnv.checkedRadioButtonId && originProtocolCheckId == binding.rgProtocol.checkedRadioButtonId) {
            return
        }
        // An unchecked group (-1) falls to the else branch and leaves the stored value unchanged.
        when (binding.rgEnv.checkedRadioButtonId) {
            binding.rbProd.id -> EnvConfigManager.instance.setEnv(EnvType.PROD)
            binding.rbBoeDev.id -> EnvConfigManager.instance.setEnv(EnvType.BOE_DEV)
            binding.rbBoeTest.id -> EnvConfigManager.instance.setEnv(EnvType.BOE_TEST)
            binding.rbBoeProd.id -> EnvConfigManager.instance.setEnv(EnvType.BOE_PROD)
            else -> {
            }
        }
        when (binding.rgProtocol.checkedRadioButtonId) {
            binding.rbHttp.id -> EnvConfigManager.instance.setProtocol(ProtocolType.HTTP)
            binding.rbHttps.id -> EnvConfigManager.instance.setProtocol(ProtocolType.HTTPS)
            else -> {
            }
        }
        // Only an environment change clears the ids and resets envConfigHolder; a protocol-only
        // change skips this step but still exits below.
        if (originEnvCheckId != binding.rgEnv.checkedRadioButtonId) {
            //环境切换
            //更改device_id
            TeaAgent.clearDidAndIid(requireContext(), System.currentTimeMillis().toString())
            envConfigHolder.reset()
        }
        val toast = Toast.makeText(requireContext(), "环境切换生效，请手动重启app", Toast.LENGTH_SHORT)
        toast.show()
        // The one-second delay gives the toast time to appear. GlobalScope is not tied to the
        // fragment, so the exit still runs after goBack.
        GlobalScope.launch { //退出app
            delay(1000)
            System.exit(0)
        }
    }

}
