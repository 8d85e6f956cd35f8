/*
 * Describes an event group: its shared details, agencies, address and option, plus the list of
 * events it holds. The properties use snake_case names and carry no SerializedName annotations.
 */
package com.data.model.tickets.server

import com.data.model.tickets.Agency
import com.data.model.tickets.EventOption

data class EventGroupResult(
    val id:Int,
    val name:String,
    val description:String,
    val slug:String,
    val date_event_start:String,
    val date_event_end:String?,
    val cover:String?,
    val banner:String?,
    val category: CategoryResult?,
    val agencies:List<Agency>,
    val event_option: EventOption,
    val event_address:AddressResult,
    val events:List<EventResult>,
    val date_event:String?,
    val cover_thumbnail:String?,
    val is_group:Boolean,
    val user_liked:Boolean
    )
