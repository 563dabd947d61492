/*
 * Supplies fixed sample objects for trip, vehicle-class and surge models by handing JSON string
 * literals to Gson and returning what it builds. Each of the four companion functions creates its
 * own Gson instance, parses its own literal and returns the result. They share no state and cache
 * nothing, so they may be called in any order and any number of times. Because the text is parsed
 * on every call, each call returns a new object tree, and changes a caller makes to one result
 * never show up in the next. Any parse failure surfaces as an exception at call time.
 */
package com.zalritro.cars.home

import com.google.gson.Gson
import com.zalritro.cars.home.models.Surge
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.cars.home.task.response.VehicleClassesResponse

/**
 * The class has no constructor parameters, properties or instance methods; its body is only the
 * companion object, so creating an instance gains nothing and callers go through the class name
 * instead. Nothing here is read at runtime from a file or other outside source, so the sample
 * content changes only by editing the string literals below. Any edit must keep the text valid
 * JSON with keys the target model classes recognize; otherwise Gson either throws or, for an
 * unknown key, silently skips it.
 */
class DummyObjectClass {
    companion object {

        /**
         * Returns an OngoingTripResponse whose orders list holds two entries built from the
         * literal below. The two entries share the same id, a status_message of in_progress, the
         * same license plate and the same eta. They differ only in provider name, vehicle model
         * and product display name, so a list showing them renders two rows that are alike except
         * for those three fields. Because both entries carry the same id, an id-keyed lookup over
         * this list cannot tell them apart.
         */
        fun getOngoingTripResponse(): OngoingTripResponse{
            // Gson reads the orders array in document order, so index 0 is the first literal entry
            // and index 1 the second. Each nested object (provider, vehicle, product and eta) is
            // mapped onto whatever type the model declares for that key. The eta value is written
            // as the quoted string "3", not a bare number. Gson still fills a numeric field from a
            // quoted number, so the model may declare either a String or a number there, while
            // non-numeric text in a numeric field would throw.
            return Gson().fromJson("{\n" +
                    "  \"orders\": [\n" +
                    "    {\n" +
                    "      \"id\": \"123abc\",\n" +
                    "      \"status_message\": \"in_progress\",\n" +
                    "      \"provider\": {\n" +
                    "        \"id\": \"\",\n" +
                    "        \"name\": \"Uber\"\n" +
                    "      },\n" +
                    "      \"vehicle\": {\n" +
                    "        \"license_plate\": \"ka40 w 2913\",\n" +
                    "        \"model\": \"toyota\"\n" +
                    "      },\n" +
                    "      \"product\": {\n" +
                    "        \"display_name\": \"UberGo\",\n" +
                    "        \"product_type\": \"p2p | yshuttle\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"3 min away\",\n" +
                    "        \"value\": \"3\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"123abc\",\n" +
                    "      \"status_message\": \"in_progress\",\n" +
                    "      \"provider\": {\n" +
                    "        \"id\": \"\",\n" +
                    "        \"name\": \"OLA\"\n" +
                    "      },\n" +
                    "      \"vehicle\": {\n" +
                    "        \"license_plate\": \"ka40 w 2913\",\n" +
                    "        \"model\": \"swift desire\"\n" +
                    "      },\n" +
                    "      \"product\": {\n" +
                    "        \"display_name\": \"Mini\",\n" +
                    "        \"product_type\": \"p2p | yshuttle\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"3 min away\",\n" +
                    "        \"value\": \"3\"\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}", OngoingTripResponse::class.java)
        }

        /**
         * Returns an OngoingTripResponse, the same model getOngoingTripResponse produces, parsed
         * from a second literal with the same layout: an orders array of two entries. Here the two
         * entries are identical in every field, including id, provider name, vehicle model and a
         * product display name that joins two names with a slash. Compared with the first
         * function, only the second entry's provider and model and both product display names
         * differ; the id, status, plate and eta values match.
         */
        fun getCancellationReasons(): OngoingTripResponse{
            // A new Gson parses this text on each call and builds a separate instance for each
            // array element, so the two orders are distinct objects with equal contents. If the
            // order type is a Kotlin data class, equals reports them equal, and a set or
            // distinct() collapses them to one; reference comparison still tells them apart. Both
            // entries have status_message in_progress and the same eta of 3, so this list offers
            // no variation in status or timing.
            return Gson().fromJson("{\n" +
                    "  \"orders\": [\n" +
                    "    {\n" +
                    "      \"id\": \"123abc\",\n" +
                    "      \"status_message\": \"in_progress\",\n" +
                    "      \"provider\": {\n" +
                    "        \"id\": \"\",\n" +
                    "        \"name\": \"Uber\"\n" +
                    "      },\n" +
                    "      \"vehicle\": {\n" +
                    "        \"license_plate\": \"ka40 w 2913\",\n" +
                    "        \"model\": \"toyota\"\n" +
                    "      },\n" +
                    "      \"product\": {\n" +
                    "        \"display_name\": \"UberGo/Mini\",\n" +
                    "        \"product_type\": \"p2p | yshuttle\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"3 min away\",\n" +
                    "        \"value\": \"3\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"123abc\",\n" +
                    "      \"status_message\": \"in_progress\",\n" +
                    "      \"provider\": {\n" +
                    "        \"id\": \"\",\n" +
                    "        \"name\": \"Uber\"\n" +
                    "      },\n" +
                    "      \"vehicle\": {\n" +
                    "        \"license_plate\": \"ka40 w 2913\",\n" +
                    "        \"model\": \"toyota\"\n" +
                    "      },\n" +
                    "      \"product\": {\n" +
                    "        \"display_name\": \"UberGo/Mini\",\n" +
                    "        \"product_type\": \"p2p | yshuttle\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"3 min away\",\n" +
                    "        \"value\": \"3\"\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}", OngoingTripResponse::class.java)
        }

        /**
         * Returns a VehicleClassesResponse built from three top-level arrays: nine products, three
         * sub_categories and four providers. Each product points at one sub-category through
         * sub_category_id and at one provider through provider_id. The first four products share
         * the first sub-category and provider ids, have seat_capacity 4, 4, 6 and 4, and have
         * ufp_enabled true. The last five share the second sub-category and provider ids, with
         * seat_capacity null and ufp_enabled false. No product references the third sub-category
         * or the last two providers, so grouping products by sub-category leaves that third group
         * empty.
         */
        fun getProducts(): VehicleClassesResponse {
            // Several keys are JSON null: unit_price and surge on all nine products, seat_capacity
            // on the last five, and eta on the fourth, fifth, eighth and ninth. Gson writes null
            // into the matching fields even when a Kotlin model declares them non-null, because it
            // fills fields by reflection and skips Kotlin's null checks, so reading such a field
            // may fail later, where it is used. The price_estimate text and value hold the same
            // currency range string, so value is not a plain number. Product ids mix long
            // hyphenated strings with short words, so no single id format holds.
            return Gson().fromJson("{\n" +
                    "  \"products\": [\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/GoMini@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": 4,\n" +
                    "      \"description\": \"Affordable, everyday rides\",\n" +
                    "      \"sub_category_id\": \"6dce6186-fde8-4540-8017-7b63d5414207\",\n" +
                    "      \"display_name\": \"uberGO\",\n" +
                    "      \"provider_id\": \"71ff8231-77b1-42ad-94cc-f7090bdd0327\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹190-233\",\n" +
                    "        \"value\": \"₹190-233\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": true,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"c58b6622-0be7-4de1-ad60-a9c4d6f4eaa5\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"34 min\",\n" +
                    "        \"value\": \"34\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"5 min\",\n" +
                    "        \"value\": \"5\"\n" +
                    "      },\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"7.28 km\",\n" +
                    "        \"value\": \"7.28\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/PrimeX@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": 4,\n" +
                    "      \"description\": \"Top rated driver-partners\",\n" +
                    "      \"sub_category_id\": \"6dce6186-fde8-4540-8017-7b63d5414207\",\n" +
                    "      \"display_name\": \"uberX\",\n" +
                    "      \"provider_id\": \"71ff8231-77b1-42ad-94cc-f7090bdd0327\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹222-272\",\n" +
                    "        \"value\": \"₹222-272\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": true,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"16aac0ac-ece9-45b0-b717-a325d7b058ff\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"34 min\",\n" +
                    "        \"value\": \"34\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"5 min\",\n" +
                    "        \"value\": \"5\"\n" +
                    "      },\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"7.28 km\",\n" +
                    "        \"value\": \"7.28\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/XLSUV@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": 6,\n" +
                    "      \"description\": \"More seats, more space\",\n" +
                    "      \"sub_category_id\": \"6dce6186-fde8-4540-8017-7b63d5414207\",\n" +
                    "      \"display_name\": \"uberXL\",\n" +
                    "      \"provider_id\": \"71ff8231-77b1-42ad-94cc-f7090bdd0327\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹401-491\",\n" +
                    "        \"value\": \"₹401-491\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": true,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"d7e273f7-3c06-4341-b293-d93a12b84a7b\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"34 min\",\n" +
                    "        \"value\": \"34\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"8 min\",\n" +
                    "        \"value\": \"8\"\n" +
                    "      },\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"7.28 km\",\n" +
                    "        \"value\": \"7.28\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/GoMini@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": 4,\n" +
                    "      \"description\": \"Many destinations, one Uber\",\n" +
                    "      \"sub_category_id\": \"6dce6186-fde8-4540-8017-7b63d5414207\",\n" +
                    "      \"display_name\": \"uberHIRE\",\n" +
                    "      \"provider_id\": \"71ff8231-77b1-42ad-94cc-f7090bdd0327\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹311-382\",\n" +
                    "        \"value\": \"₹311-382\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": true,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"e5b409b3-77cd-4250-997a-282862945f5a\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"34 min\",\n" +
                    "        \"value\": \"34\"\n" +
                    "      },\n" +
                    "      \"eta\": null,\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"7.28 km\",\n" +
                    "        \"value\": \"7.28\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/PrimeX@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": null,\n" +
                    "      \"description\": \"Top rated sedans with free wifi\",\n" +
                    "      \"sub_category_id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"display_name\": \"Prime Sedan\",\n" +
                    "      \"provider_id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹250-276\",\n" +
                    "        \"value\": \"₹250-276\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": false,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"prime\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"46 min\",\n" +
                    "        \"value\": \"46\"\n" +
                    "      },\n" +
                    "      \"eta\": null,\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"14.71 km\",\n" +
                    "        \"value\": \"14.71\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/PrimePlay@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": null,\n" +
                    "      \"description\": \"Sedans with in-cab entertainment\",\n" +
                    "      \"sub_category_id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"display_name\": \"Prime Play\",\n" +
                    "      \"provider_id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹250-276\",\n" +
                    "        \"value\": \"₹250-276\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": false,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"prime_play\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"46 min\",\n" +
                    "        \"value\": \"46\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"5 min\",\n" +
                    "        \"value\": \"5\"\n" +
                    "      },\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"14.71 km\",\n" +
                    "        \"value\": \"14.71\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/XLSUV@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": null,\n" +
                    "      \"description\": \"SUVs with free Wi-Fi and top drivers\",\n" +
                    "      \"sub_category_id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"display_name\": \"Prime SUV\",\n" +
                    "      \"provider_id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹428-472\",\n" +
                    "        \"value\": \"₹428-472\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": false,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"suv\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"46 min\",\n" +
                    "        \"value\": \"46\"\n" +
                    "      },\n" +
                    "      \"eta\": {\n" +
                    "        \"text\": \"5 min\",\n" +
                    "        \"value\": \"5\"\n" +
                    "      },\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"14.71 km\",\n" +
                    "        \"value\": \"14.71\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/OlaMicro@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": null,\n" +
                    "      \"description\": \"Small fares for short rides\",\n" +
                    "      \"sub_category_id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"display_name\": \"Micro\",\n" +
                    "      \"provider_id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹250-276\",\n" +
                    "        \"value\": \"₹250-276\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": false,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"micro\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"46 min\",\n" +
                    "        \"value\": \"46\"\n" +
                    "      },\n" +
                    "      \"eta\": null,\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"14.71 km\",\n" +
                    "        \"value\": \"14.71\"\n" +
                    "      }\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/GoMini@3x.png\",\n" +
                    "      \"pre_select\": false,\n" +
                    "      \"shared\": false,\n" +
                    "      \"seat_capacity\": null,\n" +
                    "      \"description\": \"Comfy AC hatchbacks at pocket-friendly fare\",\n" +
                    "      \"sub_category_id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"display_name\": \"Mini\",\n" +
                    "      \"provider_id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"price_estimate\": {\n" +
                    "        \"text\": \"₹373-411\",\n" +
                    "        \"value\": \"₹373-411\"\n" +
                    "      },\n" +
                    "      \"product_type\": \"p2p\",\n" +
                    "      \"ufp_enabled\": false,\n" +
                    "      \"unit_price\": null,\n" +
                    "      \"id\": \"mini\",\n" +
                    "      \"duration_estimate\": {\n" +
                    "        \"text\": \"46 min\",\n" +
                    "        \"value\": \"46\"\n" +
                    "      },\n" +
                    "      \"eta\": null,\n" +
                    "      \"surge\": null,\n" +
                    "      \"distance_estimate\": {\n" +
                    "        \"text\": \"14.71 km\",\n" +
                    "        \"value\": \"14.71\"\n" +
                    "      }\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"sub_categories\": [\n" +
                    "    {\n" +
                    "      \"id\": \"6dce6186-fde8-4540-8017-7b63d5414207\",\n" +
                    "      \"name\": \"Uber\",\n" +
                    "      \"order\": 1\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"624baf7c-0fa5-492f-9c03-8694a6a35920\",\n" +
                    "      \"name\": \"Ola\",\n" +
                    "      \"order\": 2\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"49de369f-da27-45a5-933f-6646663d3a12\",\n" +
                    "      \"name\": \"Autos & More\",\n" +
                    "      \"order\": 3\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"providers\": [\n" +
                    "    {\n" +
                    "      \"id\": \"71ff8231-77b1-42ad-94cc-f7090bdd0327\",\n" +
                    "      \"display_name\": \"uber\",\n" +
                    "      \"image_url\": \"http://ns.cabimages.example/common/images/cabs/uber_logo.png\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"aea1385f-a2c0-44a9-9257-d787a3f04fce\",\n" +
                    "      \"display_name\": \"ola\",\n" +
                    "      \"image_url\": \"http://ns.cabimages.example/common/images/cabs/ola_logo.png\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"a5e874dc-fbc0-45e1-9304-00ecf8148ae4\",\n" +
                    "      \"display_name\": \"Jugnoo\",\n" +
                    "      \"image_url\": \"https://img.travelportal.example/content/images/jugnoo_logo.png\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"id\": \"2a92d280-b931-481f-992c-81843e2125d9\",\n" +
                    "      \"display_name\": \"Yatra\",\n" +
                    "      \"image_url\": \"https://ns.cabimages.example/common/images/cabs/yShutte@3x.png\"\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}", VehicleClassesResponse::class.java
            )
        }

        /**
         * Returns a single Surge object rather than a response wrapper; its literal is one JSON
         * object with no surrounding array. It carries a surge_type of high, a notice text, a
         * display_text, a type of multiplier and a numeric value. It also has a base_fare entry
         * and a unit_price object holding separate time and distance entries, each a display_name
         * and display_value pair. Every product in getProducts has surge null and unit_price null,
         * so this function is the only source of a filled surge and unit price here.
         */
        fun getSurge(): Surge {
            // The value key holds a bare JSON number, unlike the quoted value strings in the other
            // literals, so the Surge field it maps to must be numeric or a String; Gson converts
            // it to whichever numeric type the field declares. The long fraction is passed through
            // as written: a Float field rounds it to the nearest float, while a Double keeps it as
            // given. Both surge_confirmation_id and surge_confirmation_url are JSON null, so those
            // fields come back null and nothing in this sample supplies a confirmation id or
            // address.
            return Gson().fromJson("{\n" +
                    "        \"surge_confirmation_id\": null,\n" +
                    "        \"surge_type\": \"high\",\n" +
                    "        \"surge_text\": \"Fares are higher than usual\",\n" +
                    "        \"base_fare\": {\n" +
                    "            \"display_name\": \"Base fare\",\n" +
                    "            \"display_value\": \"₹30.0\"\n" +
                    "        },\n" +
                    "        \"unit_price\": {\n" +
                    "            \"time\": {\n" +
                    "                \"display_name\": \"Ride time rate\",\n" +
                    "                \"display_value\": \"₹1.5/min\"\n" +
                    "            },\n" +
                    "            \"distance\": {\n" +
                    "                \"display_name\": \"Rate per km\",\n" +
                    "                \"display_value\": \"₹6.0/km\"\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"surge_confirmation_url\": null,\n" +
                    "        \"type\": \"multiplier\",\n" +
                    "        \"display_text\": \"Due to High Demand\",\n" +
                    "        \"value\": 1.899999976158142\n" +
                    "    }", Surge::class.java)
        }

    }

}
