package de.melrefen.utils
