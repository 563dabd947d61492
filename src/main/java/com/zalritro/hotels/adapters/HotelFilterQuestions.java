/*
 * Builds a fixed table of ten sample filter questions, keyed "Question 1" to "Question 10", each
 * mapped to one of three query-and-response lists.
 */
package com.zalritro.hotels.adapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HotelFilterQuestions {

    /**
     * Get question map linked hash map.
     *
     * @return the linked hash map
     */
    public static LinkedHashMap<String,List<String>> getQuestionMap(){
        // A LinkedHashMap keeps keys in the order they are put, so callers iterate from Question 1
        // to Question 10.
        LinkedHashMap<String,List<String>> questionMap=new LinkedHashMap<String,List<String>>();
        List<String> answerList=new ArrayList<String>();
        // Each list holds four entries in order: the "Query:" label, the query text, the
        // "Response:" label and the response text.
        answerList.add("Query:");
        answerList.add("Hotels with swimming pool within 2 km");
        answerList.add("Response:");
        answerList.add("Your filter has been applied for hotels with swimming pool,radius within 2.0 kilometre");
        List<String> answerList1=new ArrayList<String>();
        answerList1.add("Query:");
        answerList1.add("Hotels with price between 1000 to 4000 with 3 star rating within 2 km");
        answerList1.add("Response:");
        answerList1.add("Your filter has been applied for hotels with 3 star,radius within 2.0 kilometre,price between 1000 to 4000");
        List<String> answerList2=new ArrayList<String>();
        answerList2.add("Query:");
        answerList2.add("Hotels with price between 1000 to 4000 with 3 star rating within 2 km");
        answerList2.add("Response:");
        answerList2.add("Your filter has been applied for hotels with 3 star,radius within 2.0 kilometre,price between 1000 to 4000");
        // The lists are shared, not copied: Questions 1, 4 and 7 map to one list object, 2, 5 and
        // 8 to another, and 3, 6, 9 and 10 to the third, so changing one list changes every key
        // that uses it.
        questionMap.put("Question 1",answerList);
        questionMap.put("Question 2",answerList1);
        questionMap.put("Question 3",answerList2);
        questionMap.put("Question 4",answerList);
        questionMap.put("Question 5",answerList1);
        questionMap.put("Question 6",answerList2);
        questionMap.put("Question 7",answerList);
        questionMap.put("Question 8",answerList1);
        questionMap.put("Question 9",answerList2);
        questionMap.put("Question 10",answerList2);
        return questionMap;
    }
}
