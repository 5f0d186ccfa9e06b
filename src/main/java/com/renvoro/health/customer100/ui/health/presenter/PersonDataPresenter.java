/*
 * Supplies the personal profile page: getPersonData builds a fixed PersonDataDO, builds a
 * PersonDataVO from it through the builder, then passes the VO to the view with showPersonData.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.contract.PersonDataContract;
import com.renvoro.health.customer100.ui.health.dto.PersonDataDTO;
import com.renvoro.health.customer100.ui.health.entity.PersonDataDO;
import com.renvoro.health.customer100.ui.health.type.CareerType;
import com.renvoro.health.customer100.ui.health.type.CulturalLevel;
import com.renvoro.health.customer100.ui.health.type.HealthInsuranceType;
import com.renvoro.health.customer100.ui.health.type.MaritalStatus;

/**
 * Package: com.renvoro.health.customer100.ui.health.presenter
 * Description:个人信息档案页面的Presenter
 * MVP中：Presenter层
 *
 */

public class PersonDataPresenter extends PersonDataContract.Presenter {

    @Override
    public void getPersonData() {
        // The three booleans and four enums are the values the VO's Build later turns into display
        // text. The enums must be non-null because Build calls alias() on each.
        PersonDataDO personData = new PersonDataDO(
                true,
                false,
                true,
                MaritalStatus.UNMARRIED,
                CulturalLevel.UNDERGRADUATE_OR_COLLEGE,
                CareerType.TECHNICAL_STAFF,
                HealthInsuranceType.TOWN_WORKER);
        // Only the plain text fields are set on the builder; the yes/no and enum fields come from
        // personData, so Build must be the last call.
        PersonDataVO personDataVO = PersonDataVO.newBuilder(personData)
                .setName("李梅")
                .setGender("女")
                .setBirthday("1995-01-26")
                .setBodyHeight("165cm")
                .setBodyWeight("54kg")
                .Build();
        mView.showPersonData(personDataVO);
    }

    @Override
    public void submitPersonData(PersonDataDTO dto) {

    }

}
