package com.garvato.core.wspx

/**
 * Posted once when the free-data config has been read, so that waiting notices can show.
 */
class WspxInnerEventArgs
