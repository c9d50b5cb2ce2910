package nu.veldezo.event_core.data.model

import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json as JsonName

enum class Icon(
    val imageRes: Int
) {
    /**
     * Wire names are lowercase and hyphenated, while constant names use underscores, so the
     * annotation is needed for every matched value.
     */
    @JsonName(name = "disabled-access")
    DISABLED_ACCESS(R.drawable.ic_disabled_access),

    @JsonName(name = "airport")
    AIRPORT(R.drawable.ic_airport),

    @JsonName(name = "baggage-drop-area")
    BAGGAGE_DROP_AREA(R.drawable.ic_baggage_drop_area),

    @JsonName(name = "bar")
    BAR(R.drawable.ic_bar),

    @JsonName(name = "camera")
    CAMERA(R.drawable.ic_camera),

    @JsonName(name = "charity-village")
    CHARITY_VILLAGE(R.drawable.ic_charity_village),

    @JsonName(name = "cheering-zone")
    CHEERING_ZONE(R.drawable.ic_cheering_zone),

    @JsonName(name = "clock")
    CLOCK(R.drawable.ic_clock),

    @JsonName(name = "cycling")
    CYCLING(R.drawable.ic_cycling),

    @JsonName(name = "drinks")
    DRINKS(R.drawable.ic_drinks),

    @JsonName(name = "elevation")
    ELEVATION(R.drawable.ic_elevation),

    @JsonName(name = "first-aid-station")
    FIRST_AID_STATION(R.drawable.ic_first_aid_station),

    @JsonName(name = "expo")
    EXPO(R.drawable.ic_expo),

    @JsonName(name = "facemask")
    FACEMASK(R.drawable.ic_facemask),

    @JsonName(name = "food")
    FOOD(R.drawable.ic_food),

    @JsonName(name = "ferry")
    FERRY(R.drawable.ic_ferry),

    @JsonName(name = "goody-bag-stand")
    GOODY_BAG_STAND(R.drawable.ic_goody_bag_stand),

    @JsonName(name = "changing-facilities")
    CHANGING_FACILITIES(R.drawable.ic_changing_facilities),

    @JsonName(name = "information")
    INFORMATION(R.drawable.ic_information),

    @JsonName(name = "medal-collection-stand")
    MEDAL_COLLECTION_STAND(R.drawable.ic_medal_collection_stand),

    @JsonName(name = "medical")
    MEDICAL(R.drawable.ic_medical),

    @JsonName(name = "meeting-point")
    MEETING_POINT(R.drawable.ic_meeting_point),

    @JsonName(name = "metro")
    METRO(R.drawable.ic_metro),

    @JsonName(name = "missing-persons")
    MISSING_PERSONS(R.drawable.ic_missing_persons),

    @JsonName(name = "music")
    MUSIC(R.drawable.ic_music),

    @JsonName(name = "obstacle")
    OBSTACLE(R.drawable.ic_obstacle),

    @JsonName(name = "parking")
    PARKING(R.drawable.ic_parking),

    @JsonName(name = "pedestrian-crossing")
    PEDESTRIAN_CROSSING(R.drawable.ic_pedestrian_crossing),

    @JsonName(name = "physiotherapy")
    PHYSIOTHERAPY(R.drawable.ic_physiotherapy),

    @JsonName(name = "poi")
    POI(R.drawable.ic_poi),

    @JsonName(name = "schedule")
    SCHEDULE(R.drawable.ic_schedule),

    @JsonName(name = "registration-point")
    REGISTRATION_POINT(R.drawable.ic_registration_point),

    @JsonName(name = "restaurant")
    RESTAURANT(R.drawable.ic_restaurant),

    @JsonName(name = "roadblock")
    ROADBLOCK(R.drawable.ic_roadblock),

    @JsonName(name = "running")
    RUNNING(R.drawable.ic_running),

    @JsonName(name = "shower")
    SHOWER(R.drawable.ic_shower),

    /**
     * The wire name is a single word without a hyphen, unlike the other multi-word names.
     */
    @JsonName(name = "startnumber")
    STARTNUMBER(R.drawable.ic_startnumber),

    @JsonName(name = "hotel")
    HOTEL(R.drawable.ic_hotel),

    @JsonName(name = "speaker")
    SPEAKER(R.drawable.ic_speaker),

    @JsonName(name = "toilets")
    TOILETS(R.drawable.ic_toilets),

    @JsonName(name = "train")
    TRAIN(R.drawable.ic_train),

    @JsonName(name = "volunteer")
    VOLUNTEER(R.drawable.ic_volunteer),

    @JsonName(name = "tshirt-collection-stand")
    TSHIRT_COLLECTION_STAND(R.drawable.ic_tshirt_collection_stand),

    @JsonName(name = "start")
    START(R.drawable.ic_start),

    @JsonName(name = "timeline")
    TIMELINE(R.drawable.ic_timeline),

    @JsonName(name = "finish")
    FINISH(R.drawable.ic_finish),

    @JsonName(name = "youtube")
    YOUTUBE(R.drawable.ic_youtube),

    @JsonName(name = "facebook")
    FACEBOOK(R.drawable.ic_facebook),

    @JsonName(name = "instagram")
    INSTAGRAM(R.drawable.ic_instagram),

    @JsonName(name = "twitter")
    TWITTER(R.drawable.ic_twitter),

    @JsonName(name = "tiktok")
    TIKTOK(R.drawable.ic_tiktok),

    @JsonName(name = "linkedin")
    LINKEDIN(R.drawable.ic_linkedin),

    GENERAL_SOCIAL(R.drawable.ic_general_social),
}
