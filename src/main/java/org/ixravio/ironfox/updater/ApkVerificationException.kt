/*
 * Thrown by Downloader.download when an APK's SHA-256 differs from the feed's.
 */
package org.ixravio.ironfox.updater

class ApkVerificationException(message: String) : Exception(message)
