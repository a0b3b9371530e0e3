/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.sy.adsdk.adx.provider;

import androidx.core.content.FileProvider;

public class AdxFileProvider extends FileProvider {
}
