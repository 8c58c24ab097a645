package br.com.mimedex.tvredecidade.Model

/**
 * One tile of the contacts grid: key is its label, value what a tap opens.
 */
data class Contact(val key: String, val value: String)
