/*
 * Pairs the user's card results with a wallet balance kept as a Double.
 */
package com.data.model.tickets

import com.data.model.tickets.server.UserCardResult

data class UserCardsAndWallet(
        val cards: List<UserCardResult>,
        val walletBalance: Double)
