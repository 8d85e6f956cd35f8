/*
 * Declares no members, so a class can implement it without adding methods.
 */
package com.jalneno.view

interface PixOrderDetailView
