@file:JvmName("BankDataKt")

package de.melrefen.data.remote.dto.userdata

// Account type for UK bank accounts
const val TYPE_UK_ACCOUNT = "bacs"

// Account type for EU bank accounts
const val TYPE_EU_ACCOUNT = "sepa"
