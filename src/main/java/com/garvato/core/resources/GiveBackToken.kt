/*
 * Returns a download token to the shared pool for later queued requests.
 */
package com.garvato.core.resources

import com.garvato.core.resources.YYResourcesManagerImpl.mRequestTokenPoll

internal object GiveBackToken : (Int) -> Unit {
    override fun invoke(token: Int) {
        mRequestTokenPoll.add(token)
    }
}
