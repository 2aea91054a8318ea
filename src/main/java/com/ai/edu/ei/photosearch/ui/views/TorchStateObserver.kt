package com.ai.edu.ei.photosearch.ui.views

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// Passes whether the torch is on to the preview's view model.
internal class TorchStateObserver<T>(owner: LifecycleOwner, task: CameraBindTask) : Observer<T> {
    val task = task
    override fun onChanged(t: T) {
        // Only the value 1 counts as on; null and all other values report off.
        task.preview.viewModel.torchState().a((t as Int?) == 1)
    }

}
