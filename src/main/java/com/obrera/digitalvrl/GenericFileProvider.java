/*
 * Subclasses the androidx FileProvider without changes, so all its behaviour comes from
 * FileProvider.
 */
package com.obrera.digitalvrl;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
