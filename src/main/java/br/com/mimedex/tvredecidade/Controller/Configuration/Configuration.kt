/*
 * Holds the app's compile-time settings: site and HLS stream addresses, share text, colors and
 * contact channels.
 */
package br.com.mimedex.tvredecidade.Controller.Configuration

class Configuration {
    companion object {
        //INFO APP

        //URLs
        const val site = "http://www.emissora.example"
        const val urlStream = "https://stream.example:1443/live/_definst_/live/playlist.m3u8"

        //Stores
        const val itunesCode = "" //IOS AppStore
        const val shareText = "Baixe agora o nosso aplicativo e assista a nossa programação 24hrs gratuitamente no playstore"

        //Cores
        const val primaryColor = "#000000"
        const val secondaryColor = "#ffffff"

        //Contatos
        const val facebook = "https://www.facebook.com/exemplo/ "
        /**
         * An empty string here keeps that channel off the contacts screen, which lists only
         * non-empty values.
         */
        const val instagram = ""
        const val twitter = ""
        const val whatsapp = ""
        const val youtube = ""
        const val email = "contato@emissora.example"
        const val endereco = ""
        const val telefone = ""
    }
}
