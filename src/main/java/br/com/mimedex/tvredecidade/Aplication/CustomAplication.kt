/*
 * An Application subclass whose startup runs only the default Application initialization.
 */
package br.com.mimedex.tvredecidade.Aplication

import android.app.Application

class CustomAplication: Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
